package es.eltavia.prisacom.as.dao.model.result;

/**
 * Set (o juego) de un partido de tenis: su literal, tipo y valor.
 */
public class ResultTennisSet implements java.io.Serializable {
	private String literal;
	private String val;
	private String tipo;

	public String getLiteral() {
		return literal;
	}

	public void setLiteral(String literal) {
		this.literal = literal;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
