package es.eltavia.prisacom.as.dao.model.result;

/**
 * Partido de la quiniela con su signo.
 */
public class QuinielaItemNormal extends QuinielaItem {
	private String sign;

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
