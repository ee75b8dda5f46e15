/*
 * Looks up one avatar's picture download URL with a GraphQL POST and stores it on that Avatar. It
 * runs off the main thread as an AsyncTask, started once per avatar by EventHeaderUpdater. When
 * the nested data.avatar.picture.getFile.getUrl field is present, it writes avatar[0].pictureUrl
 * and posts an AdapterRefreshRunnable to the activity's main looper. The result is the raw
 * response body, or an empty string on an error status or any exception.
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

import model.Avatar;

public final class AvatarPictureTask extends AsyncTask {
   public final SphericalPlayerActivity activity;

   public AvatarPictureTask(SphericalPlayerActivity activity) {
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
      // Only the first element is used; an empty array makes avatar[0] throw, which the catch
      // below logs.
      Avatar[] avatar = (Avatar[])params;
      HttpURLConnection con = null;

      try {
         // JSONObject.quote escapes the id and wraps it in double quotes, so it lands in the
         // variables object as a valid JSON string literal.
         String graphQlQuery = "{\"variables\":{\"avatarId\":" + JSONObject.quote(avatar[0].id) + "},\"query\":\"query Login($avatarId: ObjectId!) {\\n  avatar(id: $avatarId) {\\n    _id\\n    picture {\\n      getFile {\\n        getUrl\\n      }\\n    }\\n  }\\n}\",\"operationName\":\"Login\"}";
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
         // Reading the status code makes the request complete, so getErrorStream below reflects
         // this response; it is non-null only for an error status that came with a body.
         con.getResponseCode();
         if (con.getErrorStream() == null) {
            con.getInputStream();
            BufferedReader resultStringReader = new BufferedReader(new InputStreamReader(con.getInputStream(), Charset.forName("UTF-8")));
            StringBuilder resultStrBuilder = new StringBuilder();

            String line;
            // readLine drops line breaks, so the body is joined without them, which the JSON
            // parser accepts.
            while((line = resultStringReader.readLine()) != null) {
               resultStrBuilder.append(line);
            }
            resultStringReader.close();

            String result = resultStrBuilder.toString();
            final JSONObject jObject = new JSONObject(result);
            String pictureUrl;
            // Each level is checked with has(), so a missing key just skips the update. has() is
            // also true for a JSON null, and getJSONObject then throws a JSONException that the
            // catch logs.
            if (jObject.has("data")) {
               JSONObject dataObj = jObject.getJSONObject("data");
               if (dataObj.has("avatar")) {
                  JSONObject avatarObj = dataObj.getJSONObject("avatar");
                  if (avatarObj.has("picture")) {
                     JSONObject pictureObj = avatarObj.getJSONObject("picture");
                     if (pictureObj.has("getFile")) {
                        JSONObject getFileObj = pictureObj.getJSONObject("getFile");
                        pictureUrl = getFileObj.getString("getUrl");
                        // The Avatar is the same object held in activity.avatars and is written
                        // here on the background thread; the post that follows hands the refresh
                        // to the main thread.
                        avatar[0].pictureUrl = pictureUrl;
                        (new Handler(this.activity.getMainLooper())).post(new AdapterRefreshRunnable(this));
                     }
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
