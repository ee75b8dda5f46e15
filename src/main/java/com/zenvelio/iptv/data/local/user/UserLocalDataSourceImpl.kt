/*
 * Parses user-related server payloads with org.json and Moshi, and stores login state in Prefs.
 * The verify and error parsers turn every failure into DataResource.UnknownError instead of
 * throwing. parseCountryJson lets malformed JSON throw. saveAuthResponse writes credentials,
 * session id and account fields, filling defaults where the account data is missing.
 */
package com.zenvelio.iptv.data.local.user

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.Country
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.data.remote.responses.VerifyResponse
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Response

class UserLocalDataSourceImpl(private val moshi: Moshi, private val prefs: Prefs) :
    UserLocalDataSource {

    /**
     * Expects a top-level JSON array of arrays with at least five entries each. Positions 0, 1, 2
     * and 4 are read as strings and position 3 as the prefix flag. A null body gives an empty
     * list.
     */
    override suspend fun parseCountryJson(responseBody: ResponseBody?): List<Country>? {

        if (responseBody == null) return emptyList()

        val jsonObject = JSONArray(responseBody.string())
        val countries = mutableListOf<Country>()

        for (i in 0 until jsonObject.length()) {

            val itemsArray = jsonObject.getJSONArray(i)

            // Only an integer 1 counts as a prefix: 1 gives true, while 0, the string "1" or 1.5
            // give false.
            val isPrefix = when (val itemValueInst3 = itemsArray[3]) {
                is Int -> itemValueInst3 == 1
                else -> false
            }

            val c = Country(
                itemsArray.getString(0), itemsArray.getString(1),
                itemsArray.getString(2), isPrefix, itemsArray.getString(4)
            )
            countries.add(c)
        }

        return countries
    }

    override suspend fun parseVerifyResponseJson(resource: ResponseBody?): DataResource<*, *> {
        return try {
            val jsonAdapter: JsonAdapter<VerifyResponse> =
                moshi.adapter(VerifyResponse::class.java)
            // A null body or a body holding JSON null fails the non-null assertions and comes back
            // as UnknownError.
            val verifyResponse: VerifyResponse = jsonAdapter.fromJson(resource!!.source())!!
            DataResource.Success(verifyResponse)
        } catch (e: Exception) {

            DataResource.UnknownError(e)

        }
    }

    /**
     * Reads the error body, not the success body, as a SignUpResponse and pairs it with the HTTP
     * status code. A null response or missing error body ends as UnknownError.
     */
    override suspend fun parseVerifyErrorResponse(resource: Response<ResponseBody>?): DataResource<*, *> {
        return try {
            val jsonAdapter: JsonAdapter<SignUpResponse> =
                moshi.adapter(SignUpResponse::class.java)
            val authResponse: SignUpResponse =
                jsonAdapter.fromJson(resource?.errorBody()?.source()!!)!!

            DataResource.Error(authResponse, resource.code())

        } catch (e: Exception) {
            DataResource.UnknownError(e)
        }
    }

    /**
     * Works the same way as parseVerifyErrorResponse, but on a response typed for SignUpResponse.
     */
    override suspend fun parseSignUpErrorResponse(resource: Response<SignUpResponse>?): DataResource<*, *> {
        return try {
            val jsonAdapter: JsonAdapter<SignUpResponse> =
                moshi.adapter(SignUpResponse::class.java)
            val authResponse: SignUpResponse =
                jsonAdapter.fromJson(resource?.errorBody()?.source()!!)!!

            DataResource.Error(authResponse, resource.code())

        } catch (e: Exception) {
            DataResource.UnknownError(e)
        }
    }

    override fun saveAuthResponse(
        login: String,
        password: String,
        authResponse: AuthResponse
    ): DataResource.Success<AuthResponse> {

        prefs.setCredentials(login, password)
        prefs.setSid(authResponse.sid, authResponse.sidName)

        // Without an account or server time, lastLogin falls back to the current time from
        // cetNowTime. Postpaid defaults to false and partnerId to -1.
        prefs.lastLogin = authResponse.account?.serverTime ?: cetNowTime().toDate().time
        prefs.postpaid = authResponse.account?.postpaid ?: false
        prefs.partnerId = authResponse.account?.partnerId ?: -1

        return DataResource.Success(authResponse)
    }

}
