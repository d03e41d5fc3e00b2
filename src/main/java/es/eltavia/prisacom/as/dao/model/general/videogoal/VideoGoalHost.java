package es.eltavia.prisacom.as.dao.model.general.videogoal;

/**
 * Host de los vídeos de goles: identificador y ruta.
 */
public class VideoGoalHost {

	private String name;
	private String path;

	public VideoGoalHost(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
