/*
 * Tracking parameters mapped to the short JSON keys given in each JsonName annotation, e.g.
 * customDimension under cd.
 */
package app.identity;

import json.JsonName;

public final class TrackingParams {
	@JsonName("cd")
	private int customDimension;

	@JsonName("lt")
	private int linkType;

	@JsonName("dt")
	private String dataType;

	@JsonName("o")
	private String origin;

	@JsonName("ai")
	private String appId;

	@JsonName("t")
	private String type;
}
