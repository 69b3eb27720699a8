/*
 * Runs an httpjob's request on a new thread. It records whether the status was 2xx, reads the
 * body, and then calls JobDone on the job's target with the job.
 */
package ir.lanbelio.cafeapps;

import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
public static String  _submitjob(final httpjob _job) throws Exception{
new Thread(new Runnable() {
public void run() {
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_job._link).openConnection();
// Any 2xx status counts as success (204 / 100 == 2). A failed status reads the error stream
// instead, which may be null and then gives an empty response.
_job._success = _con.getResponseCode() / 100 == 2;
InputStream _in = _job._success ? _con.getInputStream() : _con.getErrorStream();
_job._response = _in == null ? "" : new String(_in.readAllBytes(), "UTF8");
_con.disconnect();
} catch (Exception e) {
_job._success = false;
}
// This runs after success and after failure alike, so the target's JobDone always gets the job. It
// is posted through CallSubDelayed2, not called on this worker thread.
Common.CallSubDelayed2(_job.ba, _job._target, "JobDone", _job);
}
}).start();
return "";
}
}
