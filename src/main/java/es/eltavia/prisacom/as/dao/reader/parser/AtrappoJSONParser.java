/*
 * Turns a JSON string into an AtrappoInfoDTO holding a header list of app sliders, further section
 * sliders and an app of the day. parse delegates to readFeed, which builds each slider with
 * getChannel and each app with getCell; getCell serves both slider apps and the app of the day. A
 * status other than "ok" (compared ignoring case) yields an empty AtrappoInfoDTO, while a missing
 * key or wrong type makes the result null.
 */
package es.eltavia.prisacom.as.dao.reader.parser;

import es.eltavia.prisacom.as.dao.model.ads.AppDTO;
import es.eltavia.prisacom.as.dao.model.ads.AppSliderDTO;
import es.eltavia.prisacom.as.dao.model.ads.AtrappoInfoDTO;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtrappoJSONParser{
	
	/**
	 * Exceptions escaping readFeed are swallowed and data stays null, so failure reaches the
	 * caller only as a null result.
	 */
	public AtrappoInfoDTO parse(String strFileContents) throws IOException {
		AtrappoInfoDTO data = null;
		try {
				data = readFeed(strFileContents);
		} catch (Exception e) {
		}
		return data;
	}

	private AtrappoInfoDTO readFeed(String jsonString) throws JSONException {
		AtrappoInfoDTO info = new AtrappoInfoDTO();
        ArrayList<AppSliderDTO> channelsHome = new ArrayList<AppSliderDTO>();
        
        JSONObject homeJSON;
        JSONObject appJSON;
		try {
			JSONObject dataJSON = new JSONObject(jsonString);
			if (dataJSON.getString("status").equalsIgnoreCase("ok")){
				JSONArray homeJSONArray = dataJSON.getJSONArray("homePagechannel");
				for(int i=0;i<homeJSONArray.length();i++){
					homeJSON=homeJSONArray.getJSONObject(i);
					AppSliderDTO home = getChannel(homeJSON);
					// Overwrites the title getChannel read from the JSON, so every header slider
					// carries this fixed title.
					home.setTitle("Aplicaciones Recomendadas");
					channelsHome.add(home);
				}
				
				info.setHeader(channelsHome);
				
				JSONArray sectionsJSON = dataJSON.getJSONArray("sectionAppChannels");
				for(int i=0;i<sectionsJSON.length();i++){
					appJSON=sectionsJSON.getJSONObject(i);
					AppSliderDTO slider = getChannel(appJSON);
					info.addSlider(slider);
				}
				
				JSONObject appDayJSON=dataJSON.getJSONObject("app_day");
				AppDTO  appDay = getCell(appDayJSON);
		        
		        info.setAppDay(appDay);
			}
			return info;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private AppSliderDTO getChannel(JSONObject homeJSON) throws JSONException{
		AppSliderDTO home = new AppSliderDTO();
		JSONObject appJSON;
		// order, title and apps are all required; a missing one throws JSONException up to
		// readFeed.
		home.setOrder(homeJSON.getInt("order"));
		home.setTitle(homeJSON.getString("title"));
		JSONArray appsJSON = homeJSON.getJSONArray("apps");

		for(int i=0;i<appsJSON.length();i++){
			appJSON=appsJSON.getJSONObject(i);
			AppDTO app=getCell(appJSON);
			home.addApp(app);
		}
		
		return home;
	}
	
	private AppDTO getCell(JSONObject appJSON) throws JSONException{
		AppDTO app = new AppDTO();
		app.setCategory(appJSON.getString("category"));
		// Rating is read as a double and id_app as an int; all seven keys must be present or the
		// whole feed fails.
		app.setRating(appJSON.getDouble("rating"));
		app.setName(appJSON.getString("name"));
		app.setPrice(appJSON.getString("price"));
		app.setIdApp(appJSON.getInt("id_app"));
		app.setUrl(appJSON.getString("source_url"));
		app.setThumbnail(appJSON.getString("thumbnail"));
		
		return app;
	}

}
