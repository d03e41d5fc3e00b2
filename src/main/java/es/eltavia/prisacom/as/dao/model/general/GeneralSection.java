package es.eltavia.prisacom.as.dao.model.general;

import java.util.Date;

/**
 * Sección general de la configuración: url del fichero y fecha de su última versión.
 */
public class GeneralSection {

	private String url;
	private Date timestamp;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}
}
