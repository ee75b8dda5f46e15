/*
 * Loads an event over GraphQL, sending the idToken that LoginTask stored in activity.lastMessage
 * as a bearer token. Every avatar of every participant becomes an Avatar appended to
 * activity.avatars. After parsing, it posts an EventHeaderUpdater with the event name to the main
 * looper and hands the first avatar's HLS stream to the video player, which queues it on its
 * render thread. An error status prints the error body to standard output. The method returns the
 * raw success body, or an empty string otherwise.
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

import org.json.JSONArray;
import org.json.JSONObject;

import model.Avatar;

public final class EventLoadTask extends AsyncTask {
   public final SphericalPlayerActivity activity;

   public EventLoadTask(SphericalPlayerActivity activity) {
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
         // JSONObject.quote escapes and quotes the eventId so it forms a JSON string inside
         // variables; the query asks for each avatar's stream.hls, which the parser below
         // requires.
         String graphQlQuery = "{\"query\":\"query Event($eventId: ObjectId!) {\\n  event(id: $eventId) {\\n    _id\\n    name\\n    startAt\\n    endAt\\n    description\\n    participants {\\n      _id\\n      name\\n      picture {\\n        _id\\n      }\\n      avatars {\\n        _id\\n        name\\n        description\\n        picture {\\n          _id\\n        }\\n        stream {\\n          hls\\n        }\\n        participants {\\n          id\\n        }\\n      }\\n    }\\n  }\\n}\",\"operationName\":\"Event\",\"variables\":{\"eventId\":" + JSONObject.quote(this.activity.eventId) + "}}";
         byte[] graphQlQueryData = graphQlQuery.getBytes("UTF-8");
         URL url = new URL(SphericalPlayerActivity.apiUrl("https://api.staging.backend.example/api"));
         con = (HttpURLConnection)url.openConnection();
         con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11");
         con.setRequestProperty("Content-Type", "application/json");
         // lastMessage is written by LoginTask before it posts EventTaskStarter, so it holds the
         // idToken by the time this task runs.
         con.setRequestProperty("Authorization", "Bearer " + this.activity.lastMessage);
         con.setRequestMethod("POST");
         con.setDoOutput(true);
         con.connect();
         OutputStream outputStream = con.getOutputStream();
         outputStream.write(graphQlQueryData);
         outputStream.close();
         // Reading the status completes the request, so getErrorStream can tell an error response
         // that has a body from a success.
         con.getResponseCode();
         // The error body is read with the platform default charset and printed without a newline;
         // control then falls through to the empty-string return.
         if (con.getErrorStream() != null) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getErrorStream()));
            StringBuilder responseStringBuilder = new StringBuilder();

            String line;
            while((line = bufferedReader.readLine()) != null) {
               responseStringBuilder.append(line);
            }

            bufferedReader.close();
            System.out.print(responseStringBuilder.toString());
         } else {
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
            int i;
            if (jObject.has("data")) {
               JSONObject dataObj = jObject.getJSONObject("data");
               if (dataObj.has("event")) {
                  JSONObject eventObj = dataObj.getJSONObject("event");
                  String eventName = eventObj.getString("name");
                  JSONArray participantsArray = eventObj.getJSONArray("participants");

                  // Avatars are appended in participant order, then avatar order: two participants
                  // with three and one avatars add four entries, the first being the first
                  // participant's first avatar. A participant without an avatars array, or an
                  // avatar without a stream object, throws a JSONException that stops parsing;
                  // avatars already added stay in the list and the header update is not posted.
                  for(i = 0; i < participantsArray.length(); ++i) {
                     JSONObject participantObj = participantsArray.getJSONObject(i);
                     JSONArray avatarsArray = participantObj.getJSONArray("avatars");

                     for(int j = 0; j < avatarsArray.length(); ++j) {
                        String avatarName = avatarsArray.getJSONObject(j).getString("name");
                        String avatarID = avatarsArray.getJSONObject(j).getString("_id");
                        String avatarStreamURL = avatarsArray.getJSONObject(j).getJSONObject("stream").getString("hls");
                        Avatar avatar = new Avatar();
                        avatar.name = avatarName;
                        avatar.id = avatarID;
                        avatar.streamUrl = avatarStreamURL;
                        this.activity.avatars.add(avatar);
                     }
                  }

                  (new Handler(this.activity.getMainLooper())).post(new EventHeaderUpdater(this, eventName));
                  // setMedia only posts a PlaybackStarter to the render thread, so the ExoPlayer
                  // is not touched from this thread. With no avatars, get(0) throws an
                  // IndexOutOfBoundsException that the catch logs, after the header update was
                  // already posted.
                  this.activity.videoPlayer.setMedia(((Avatar)this.activity.avatars.get(0)).streamUrl);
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
