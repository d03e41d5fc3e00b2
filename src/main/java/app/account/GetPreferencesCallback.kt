/*
 * Parses the reply to the preferences request into a LoginResult2: the content map's Preferencias
 * list is split into consent and opposition preferences, its Titulares map fills the holder user,
 * and then the response messages decide the status. A parse error is logged and keeps whatever was
 * filled so far, and the messages are still read afterwards. Any non-null body goes to onSuccess,
 * so the presenter must check the status; only a null body or a transport failure calls onError.
 */
package app.account

import app.login.model.LoginResult2
import app.login.model.LoginStatus
import app.login.model.UserPreference
import app.logging.Logger
import app.model2.ResponseBody2
import app.network.ApiCall
import app.network.ApiCallback
import app.network.ApiResponse
import com.google.gson.internal.LinkedTreeMap
import es.braratra.comments.R
import util.flag.Callback
import util.flag.PresenterCallback

class GetPreferencesCallback(
    callback: PresenterCallback<GetPreferencesUseCase.ResponseValue>,
    private val getPreferencesUseCase: GetPreferencesUseCase,
) : ApiCallback<ResponseBody2?> {
    private val callback: Callback<GetPreferencesUseCase.ResponseValue> = callback

    override fun onResponse(call: ApiCall<ResponseBody2?>, response: ApiResponse<ResponseBody2?>) {
        val body = response.body
        if (body != null) {
            val resourceUtils = getPreferencesUseCase.resourceUtils
            val loginResponse = LoginResult2()
            val holderUser = loginResponse.holderUser
            var serviceMap: LinkedTreeMap<*, *>? = null
            try {
                // The content is used only when it is a LinkedTreeMap, the shape Gson gives a JSON
                // object; any other shape leaves serviceMap null and skips all parsing.
                if (body.data?.result?.content as? LinkedTreeMap<*, *> != null) {
                    serviceMap = body.data?.result?.content as LinkedTreeMap<*, *>
                }
                if (serviceMap != null && !serviceMap!!.isEmpty()) {
                    val preferencias = serviceMap!!["Preferencias"] as? ArrayList<*>
                    val titular = serviceMap!!["Titulares"] as? LinkedTreeMap<*, *>
                    // Both parts must be present and non-empty; if either is missing, neither
                    // preferences nor holder data are read.
                    if (preferencias != null && !preferencias.isEmpty() && titular != null && !titular.isEmpty()) {
                        for (i in preferencias.indices) {
                            val preferenciasList = preferencias[i] as? LinkedTreeMap<*, *>
                            if (preferenciasList != null && !preferenciasList.isEmpty()) {
                                // The String? casts throw if a value is, for example, a number,
                                // and the catch below turns that into a logged, partial result.
                                val userPreference = UserPreference(
                                    preferenciasList["IdAuto"] as String?,
                                    preferenciasList["Tipo"] as String?,
                                    preferenciasList["Nombre"] as String?,
                                    preferenciasList["Descripcion"] as String?
                                )
                                // Matching is case-sensitive and by substring; a type containing
                                // neither word is dropped, and consent is checked first, so a type
                                // holding both lands only in consentPreferences.
                                if (userPreference.type.contains("consentimiento", ignoreCase = false)) {
                                    loginResponse.consentPreferences.add(userPreference)
                                } else if (userPreference.type.contains("oposicion", ignoreCase = false)) {
                                    loginResponse.oppositionPreferences.add(userPreference)
                                }
                            }
                        }
                        val titularId = titular["IdAuto"] as String?
                        val titularType = titular["Tipo"] as String?
                        val titularName = titular["Nombre"] as String?
                        if (!titularId.isNullOrEmpty() && !titularType.isNullOrEmpty() && !titularName.isNullOrEmpty()) {
                            holderUser.id = titularId
                        }
                        holderUser.type = titularType
                        holderUser.name = titularName
                    }
                }
            } catch (e: Exception) {
                Logger.e(e, "Respuesta vacia")
            }
            // Messages are read in order and each match overwrites the status, so the last
            // matching message wins; with no match the status stays as LoginResult2 set it.
            if (body.data?.result?.messages != null) {
                for (text in body.data!!.result!!.messages!!) {
                    if (text == "ok") {
                        // OK needs a complete holder and at least one consent preference with
                        // non-empty id, type and name; two consents with empty names, for example,
                        // leave the status unchanged.
                        if (!holderUser.id.isNullOrEmpty() && !holderUser.type.isNullOrEmpty() && !holderUser.name.isNullOrEmpty()) {
                            val consentPreferencesOk: MutableList<UserPreference?> = ArrayList<UserPreference?>()
                            for (userPreference in loginResponse.consentPreferences!!) {
                                if (!userPreference!!.id.isNullOrEmpty() && !userPreference.type.isNullOrEmpty() && !userPreference.name.isNullOrEmpty()) {
                                    consentPreferencesOk.add(userPreference)
                                }
                            }
                            if (!consentPreferencesOk.isEmpty()) {
                                loginResponse.status = LoginStatus.OK
                            }
                        }
                    } else if (text == resourceUtils.getString(R.string.login__error__token)) {
                        loginResponse.status = LoginStatus.TOKEN_ERROR
                    }
                }
            }
            callback.onSuccess(GetPreferencesUseCase.ResponseValue(loginResponse))
        } else {
            callback.onError("Respuesta vacia")
        }
    }

    override fun onFailure(call: ApiCall<ResponseBody2?>, t: Throwable) {
        Logger.logError(t)
        callback.onError(t.message)
    }
}
