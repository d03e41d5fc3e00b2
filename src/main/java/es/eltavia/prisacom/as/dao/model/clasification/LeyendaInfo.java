package es.eltavia.prisacom.as.dao.model.clasification;

import java.io.Serializable;

/**
 * The zone a classification position falls in: its type and place (the key of its colour in the
 * config's classification labels, "tipo-posicion") and its title.
 */
public class LeyendaInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String tipo;
	private final String posicion;
	private final String titulo;

	public LeyendaInfo(String tipo, String posicion, String titulo) {
		this.tipo = tipo;
		this.posicion = posicion;
		this.titulo = titulo;
	}

	public String getTipo() {
		return tipo;
	}

	public String getPosicion() {
		return posicion;
	}

	public String getTitulo() {
		return titulo;
	}
}
