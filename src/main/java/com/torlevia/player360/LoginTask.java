/*
 * Exchanges the activity's apiKey for an idToken through a GraphQL LoginWithAPI query, running off
 * the main thread. When data.loginWithAPI.idToken is present, it stores the token in
 * activity.lastMessage and posts EventTaskStarter to the main looper, which starts EventLoadTask
 * with that token. Without the token, the chain stops here. The result is the raw response body,
 * or an empty string on an error status or any exception.
 */
package com.torlevia.player360;

import android.os.AsyncTask;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class LoginTask extends AsyncTask {
   public final SphericalPlayerActivity activity;

   public LoginTask(SphericalPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPostExecute(Object res) {
      String result = (String)res;
   }

   @Override
   public final void onProgressUpdate(Object[] progress) {
      Integer[] values = (Integer[])progress;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      String[] urls = (String[])params;
      HttpURLConnection con = null;

      try {
         // JSONObject.quote escapes and quotes the apiKey so it is a valid JSON string in
         // variables.
         String graphQlQuery = "{\"variables\":{\"apiKey\":" + JSONObject.quote(this.activity.apiKey) + "},\"query\":\"query LoginWithAPI($apiKey: String!) {\\n  loginWithAPI(apiKey: $apiKey) {\\n    displayName\\n    email\\n    expiresIn\\n    idToken\\n    refreshToken\\n    registered\\n    localId\\n  }\\n}\",\"operationName\":\"LoginWithAPI\"}";
         byte[] graphQlQueryData = graphQlQuery.getBytes("UTF-8");
         URL url = new URL(SphericalPlayerActivity.apiUrl("https://api.staging.backend.example/api"));
         con = (HttpURLConnection)url.openConnection();
         con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11");
         con.setRequestProperty("Content-Type", "application/json");
         con.setRequestMethod("POST");
         con.setDoOutput(true);
         con.connect();
         OutputStream outputStream = con.getOutputStream();
         outputStream.write(graphQlQueryData);
         outputStream.close();
         // Reading the status completes the request; getErrorStream is then non-null only for an
         // error status that sent a body, and such a response is not parsed.
         con.getResponseCode();
         if (con.getErrorStream() == null) {
            con.getInputStream();
            BufferedReader resultStringReader = new BufferedReader(new InputStreamReader(con.getInputStream(), Charset.forName("UTF-8")));
            StringBuilder resultStrBuilder = new StringBuilder();

            String line;
            while((line = resultStringReader.readLine()) != null) {
               resultStrBuilder.append(line);
            }
            resultStringReader.close();

            String result = resultStrBuilder.toString();
            JSONObject jObject = new JSONObject(result);
            // A missing data, loginWithAPI or idToken key skips the token store and the post, yet
            // the body is still returned.
            if (jObject.has("data")) {
               JSONObject dataObj = jObject.getJSONObject("data");
               if (dataObj.has("loginWithAPI")) {
                  JSONObject userObj = dataObj.getJSONObject("loginWithAPI");
                  if (userObj.has("idToken")) {
                     // The token must be stored before the post below, since EventLoadTask reads
                     // lastMessage for its Authorization header.
                     this.activity.lastMessage = userObj.getString("idToken");
                     (new Handler(this.activity.getMainLooper())).post(new EventTaskStarter(this));
                  }
               }
            }

            return resultStrBuilder.toString();
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (con != null) {
            con.disconnect();
         }
      }

      return "";
   }
}
