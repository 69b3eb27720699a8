/*
 * An Activity subclass with no members, so it keeps the platform's default Activity behaviour.
 */
package ir.lanbelio.cafeapps;

import android.app.Activity;

public class splash extends Activity {
}
