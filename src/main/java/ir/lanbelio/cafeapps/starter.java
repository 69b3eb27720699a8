/*
 * Runs as the first Android service of a B4A app. It builds the process-wide BA runtime, runs the
 * app's process-global initializers and passes Android lifecycle callbacks to the subs
 * service_create, service_start and service_taskremoved. On creation it seeds preferences with
 * default config values once per version code and then starts an HTTP download of a JSON config.
 * _jobdone takes the finished job, copies the fetched values into the same preferences and starts
 * the mobile ads wrapper. setAppMetaData and setMetaData replace a manifest meta-data entry in
 * memory, and _jobdone calls them before each ads initialization.
 */
package ir.lanbelio.cafeapps;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4j.object.JavaObject;

import com.khaan.googleadssdk.MobileAdsWrapper;

import java.lang.reflect.Method;

public class starter extends Service {

    /**
     * Entry point for broadcasts: it wraps the incoming intent as the extra "b4a_internal_intent"
     * and starts this service through StarterHelper, so a broadcast follows the normal start path.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            // A null intent is not added, so the service then starts with no wrapped intent.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);

        }
    }

    /**
     * Holds the last created instance; static subs such as _service_start and _service_create
     * reach the instance fields _service and _tasks through it, and onCreate sets it before any
     * event is raised.
     */
    static starter mostCurrent;

    /**
     * Shared by the whole process and built only once in onCreate, so a later re-creation of the
     * service reuses the same BA and its loaded subs.
     */
    public static BA processBA;
    private ServiceHelper _service;

    /**
     * Returns the class, not an instance; it is the event target given to the HTTP job and the
     * reflection target in setAppMetaData.
     */
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the BA, runs the global initializers and
        // loads the subs; a later re-creation skips all of these.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ir.lanbelio.cafeapps", "ir.lanbelio.cafeapps.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The main class is found by name from the package, so the process globals exist
                // before any event sub runs; any failure aborts service creation with an unchecked
                // exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes this class's subs by name; handleStart looks up service_start in this table.
            processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
        // Unlike processBA, a new helper is made on every creation, and processBA.service is
        // pointed at the current instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.lanbelio.cafeapps.starter", processBA, _service, Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs the starts that onStartCommand queued while it waited for layouts.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override 
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, it handles the start; otherwise the start is
    	// queued, and the queued runnable raises service_create a second time, then calls
    	// handleStart and then leaves the wait list.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
				handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the process is killed, Android does not restart the service with a
		// null intent.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent intent) {
		super.onTaskRemoved(intent);
        // Passed to the service_taskremoved sub, which returns without doing anything.
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * Raises service_start with an IntentWrapper or without one, depending on how many parameters
     * the loaded sub declares; if no such sub is loaded, nothing is raised. _service_start takes
     * one IntentWrapper, so the first branch runs for it.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is not raised here, so _service_destroy is not reached from
        // this callback.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

public Common __c = null;
/**
 * HTTP job shared by the module; it is built in _process_globals and initialized and started in
 * _loadremoteconfig.
 */
public static httpjob _get_d = null;
public static String _sharedir = "";
/**
 * _jobdone sets this true after it parses a successful download and false after a failed one; it
 * stays false until a result arrives.
 */
public static boolean _fetch_success = false;
public static preferenceactivity.PreferenceManager _prefs = null;
public static String _adivery_app_id = "";
public static String _adiveryrewardid = "";
public static String _adiverynativeid = "";
public static String _adiveryappopen_id = "";
public static String _adivery300x250_id = "";
public static FirebaseAnalyticsWrapper _fa = null;
public static RuntimePermissions _permissions = null;
public static MobileAdsWrapper _mobileads = null;
public static ARIAlib _aria = null;
public main _main = null;
public splash _splash = null;
public show_ghazal _show_ghazal = null;
public list_ghazal _list_ghazal = null;
public biogerafy_hafez _biogerafy_hafez = null;
public tasks _tasks = null;
public httputils2service _httputils2service = null;
/**
 * Handler for the ads wrapper's initialization-complete event; it only logs.
 */
public static String  _mobileads_oninitializationcomplete() throws Exception{
Common.LogImpl("","Admob_InitializationComplete",Common.Colors.Green);
return "";
}
/**
 * Creates the shared wrappers and fills the ad id fields; _loadremoteconfig and _jobdone use
 * _prefs, _get_d, _mobileads and _aria, so these must exist before them.
 */
public static String  _process_globals() throws Exception{
_permissions = new RuntimePermissions();
_sharedir = "";
// ad unit ids are stored encoded and decoded at start-up
_adivery_app_id = main._xorwithpackagekey(new byte[]{},373196);
_adiveryrewardid = main._xorwithpackagekey(new byte[]{},410349);
_adiverynativeid = main._xorwithpackagekey(new byte[]{},162465);
_adiveryappopen_id = main._xorwithpackagekey(new byte[]{},326079);
_adivery300x250_id = main._xorwithpackagekey(new byte[]{},532287);
// Only constructed here; its _initialize call happens later in _loadremoteconfig.
_get_d = new httpjob();
_fetch_success = false;
_prefs = new preferenceactivity.PreferenceManager();
_fa = new FirebaseAnalyticsWrapper();
_mobileads = new MobileAdsWrapper();
_aria = new ARIAlib();
return "";
}
public static String  _loadremoteconfig() throws Exception{
try {
// Runs on the very first start only, because the "RemoteConfig" flag stays true afterwards; the
// rewarded and dialog settings are therefore reset just once, until the preferences are cleared.
if (_prefs.GetBoolean("RemoteConfig")==Common.False) { 
_prefs.SetBoolean("RemoveAdsByWatchVideo",Common.False);
_prefs.SetString("Rewarded_Gift",BA.NumberToString(0));
_prefs.SetBoolean("DonotShowRedialog",Common.True);
_prefs.SetBoolean("RemoteConfig",Common.True);
 };
// defaults are written once per version code
if (_prefs.GetBoolean("RemoteConfig"+BA.NumberToString(Common.Application.getVersionCode()))==Common.False) { 
// Every version field starts at the installed version code, for example "12" for build 12.
_prefs.SetString("Version",BA.NumberToString(Common.Application.getVersionCode()));
_prefs.SetString("Version_PlayStore",BA.NumberToString(Common.Application.getVersionCode()));
_prefs.SetString("Version_Bazzar",BA.NumberToString(Common.Application.getVersionCode()));
_prefs.SetString("Version_Myket",BA.NumberToString(Common.Application.getVersionCode()));
_prefs.SetString("Version_Samsung",BA.NumberToString(Common.Application.getVersionCode()));
_prefs.SetString("Update_Direct_link","---");
_prefs.SetString("Update_Direct_link_PlayStore","---");
_prefs.SetString("Update_Direct_link_Bazzar","---");
_prefs.SetString("Update_Direct_link_Myket","---");
_prefs.SetString("Update_Direct_link_Samsung","---");
_prefs.SetString("FroceUpdate","False");
_prefs.SetString("FroceUpdate_PlayStore","False");
_prefs.SetString("FroceUpdate_Myket","False");
_prefs.SetString("FroceUpdate_Bazzar","False");
_prefs.SetString("FroceUpdate_Samsung","False");
_prefs.SetString("Disable_Update","False");
_prefs.SetString("Disable_Update_PlayStore","False");
_prefs.SetString("Disable_Update_Bazzar","False");
_prefs.SetString("Disable_Update_Myket","False");
_prefs.SetString("Disable_Update_Samsung","False");
_prefs.SetString("Update_text","\u0646\u0633\u062e\u0647\u200c\u06cc \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631 \u0634\u0645\u0627 \u0642\u062f\u06cc\u0645\u06cc \u0645\u06cc\u200c\u0628\u0627\u0634\u062f.\u0646\u0633\u062e\u0647\u200c\u06cc \u062c\u062f\u06cc\u062f \u0628\u0627 \u0642\u0627\u0628\u0644\u06cc\u062a\u200c\u0647\u0627\u06cc \u0628\u0647\u062a\u0631 \u0645\u0646\u062a\u0634\u0631 \u0634\u062f\u0647 \u0627\u0633\u062a.\u0644\u0637\u0641\u0627\u064b \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f.");
_prefs.SetString("Disable_Ads","False");
_prefs.SetString("","Adivery");
_prefs.SetString("Admob_Enable","True");
_prefs.SetString("Admob_Banner_Smart","");
_prefs.SetString("Admob_Banner_Back","");
_prefs.SetString("Admob_Interstitial","");
_prefs.SetString("RewardAds","");
_prefs.SetString("AppOpen","");
_prefs.SetString("AppOpen_Back","");
_prefs.SetString("APP_ID","");
_prefs.SetString("Native_Back","");
_prefs.SetString("Native_Buttom","");
_prefs.SetString("Email_Support","");
_prefs.SetString("Telegram_Support","helpdesk_example");
_prefs.SetString("Instagram_Support","sample_user");
_prefs.SetString("OtherApps_Bazzar","");
_prefs.SetString("OtherApps_Playstore","Sample_Studio");
_prefs.SetString("Sound_Link","http://files.example/Fall_Hafez/sound.mp3");
_prefs.SetString("Call_Package","");
_prefs.SetString("Bazzar_EnableSound","False");
_prefs.SetString("Privacy_Link","http://privacy.example:81/am/index.php");
// Marks this version code as done, so a later start of the same build skips these defaults; a new
// build writes them again and overwrites values fetched earlier.
_prefs.SetBoolean("RemoteConfig"+BA.NumberToString(Common.Application.getVersionCode()),Common.True);
 };
// The download starts only after the defaults are written in the same call, so the defaults cannot
// overwrite fetched values. Any exception in this method is logged and then ignored.
_get_d._initialize(processBA,"Get_D",starter.getObject());
_get_d._download("https://files.example/App_Json/LanbeLio.json");
 } 
       catch (Exception e43) {
			processBA.setLastException(e43);
Common.LogImpl("",Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Loads the config and starts the fetch, records the version code in a file named after the
 * package, resolves the shared folder, and then passes the package name to _tasks. Analytics has
 * its own try, so a failure there does not stop the _tasks call; the outer catch only logs.
 */
public static String  _service_create() throws Exception{
try {
_loadremoteconfig();
_prefs.SetString("Language","");
// copy the splash image again only when the stored version differs
if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),""+Common.Application.getPackageName()) && Common.File.ReadString(Common.File.getDirInternal(),""+Common.Application.getPackageName()).equals(BA.NumberToString(Common.Application.getVersionCode())))) {
Common.File.Copy(Common.File.getDirAssets(),"Splash.webp",Common.File.getDirInternal(),"");
 };
// Written on every create, so the next create with the same build skips the copy.
Common.File.WriteString(Common.File.getDirInternal(),""+Common.Application.getPackageName(),BA.NumberToString(Common.Application.getVersionCode()));
_sharedir = starter._permissions.GetSafeDirDefaultExternal("shared");
try {
_fa.Initialize();
Common.LogImpl("","_______________________________",Common.Colors.Green);
Common.LogImpl("","FirebaseAnalytics Initialized",Common.Colors.Green);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("","FirebaseAnalytics Error \n"+Common.LastException(processBA).getMessage(),Common.Colors.Red);
 };
// mostCurrent is reliable here because onCreate sets it before raising service_create.
mostCurrent._tasks._package_name(processBA,"ir.lanbelio.cafeapps");
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
Common.LogImpl("",Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Runs on every start and stops the helper's automatic foreground mode.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Parses the job body as a JSON object whose "RECORDS" list holds maps, and copies each record's
 * fields into preferences. Every record writes the same keys, so with several records the last
 * one's values remain, and the meta-data and ads steps run once per record.
 */
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _parser = null;
Map _n = null;
List _l1 = null;
Map _m = null;
int _i = 0;
try {
if (_job._success) { 
Common.LogImpl("","_______________________________",Common.Colors.Green);
Common.LogImpl("","Job.Success [success: "+BA.ObjectToString(_job._success)+"]",Common.Colors.Green);
_parser = new JSONParser();
_parser.Initialize(_job._getstring());
_n = new Map();
_n = _parser.NextObject();
_l1 = new List();
_l1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_n.Get((Object)("RECORDS"))));
_n = new Map();
{
final int step18 = 1;
// The limit is size minus one, so three records give i = 0, 1, 2; an empty list gives -1, the body
// never runs, and only Remove_ads is recomputed from the stored Disable_Ads.
final int limit18 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_l1.Get(_i)));
// A reward earned by watching a video overrides the remote value and keeps ads disabled.
if (_prefs.GetBoolean("RemoveAdsByWatchVideo")) { 
_prefs.SetString("Disable_Ads","True");
 }else {
_prefs.SetString("Disable_Ads",BA.ObjectToString(_m.Get((Object)("Disable_Ads"))));
 };
_prefs.SetString("",BA.ObjectToString(_m.Get((Object)(""))));
_prefs.SetString("Admob_Enable",BA.ObjectToString(_m.Get((Object)("Admob_Enable"))));
_prefs.SetString("Admob_Banner_Smart",BA.ObjectToString(_m.Get((Object)("Admob_Banner_Smart"))));
_prefs.SetString("Admob_Banner_Back",BA.ObjectToString(_m.Get((Object)("Admob_Banner_Back"))));
_prefs.SetString("Admob_Interstitial",BA.ObjectToString(_m.Get((Object)("Admob_Interstitial"))));
_prefs.SetString("RewardAds",BA.ObjectToString(_m.Get((Object)("RewardAds"))));
_prefs.SetString("AppOpen",BA.ObjectToString(_m.Get((Object)("AppOpen"))));
_prefs.SetString("APP_ID",BA.ObjectToString(_m.Get((Object)("APP_ID"))));
_prefs.SetString("AppOpen_Back",BA.ObjectToString(_m.Get((Object)("AppOpen_Back"))));
_prefs.SetString("Native_Back",BA.ObjectToString(_m.Get((Object)("Native_Back"))));
_prefs.SetString("Native_Buttom",BA.ObjectToString(_m.Get((Object)("Native_Buttom"))));
_prefs.SetString("Version_PlayStore",BA.ObjectToString(_m.Get((Object)("Version_PlayStore"))));
_prefs.SetString("Update_Direct_link_PlayStore",BA.ObjectToString(_m.Get((Object)("Update_Direct_link_PlayStore"))));
_prefs.SetString("FroceUpdate_PlayStore",BA.ObjectToString(_m.Get((Object)("FroceUpdate_PlayStore"))));
_prefs.SetString("Disable_Update_PlayStore",BA.ObjectToString(_m.Get((Object)("Disable_Update_PlayStore"))));
_prefs.SetString("OtherApps_Playstore",BA.ObjectToString(_m.Get((Object)("OtherApps_Playstore"))));
_prefs.SetString("Update_text",BA.ObjectToString(_m.Get((Object)("Update_text"))));
_prefs.SetString("Email_Support",BA.ObjectToString(_m.Get((Object)("Email_Support"))));
_prefs.SetString("Telegram_Support",BA.ObjectToString(_m.Get((Object)("Telegram_Support"))));
_prefs.SetString("Instagram_Support",BA.ObjectToString(_m.Get((Object)("Instagram_Support"))));
_prefs.SetString("Call_Package",BA.ObjectToString(_m.Get((Object)("Call_Package"))));
_prefs.SetString("Sound_Link",BA.ObjectToString(_m.Get((Object)("Sound_Link"))));
_prefs.SetString("Bazzar_EnableSound",BA.ObjectToString(_m.Get((Object)("Bazzar_EnableSound"))));
_prefs.SetString("Privacy_Link",BA.ObjectToString(_m.Get((Object)("Privacy_Link"))));
// The record's APP_ID must be in the meta-data before the ads wrapper initializes, so these two
// steps stay in this order.
setAppMetaData("com.google.android.gms.ads.APPLICATION_ID",_prefs.GetString("APP_ID"));
_mobileads.Initialize(processBA);
 }
};
Common.LogImpl("","_______________________________",-236032);
Common.LogImpl("",_job._getstring(),Common.Colors.LightGray);
Common.LogImpl("","_______________________________",-236032);
// Only the exact string "False" keeps ads on; any other stored value sets Remove_ads to true.
if ((_prefs.GetString("Disable_Ads")).equals("False")) { 
_prefs.SetBoolean("Remove_ads",Common.False);
 }else {
_prefs.SetBoolean("Remove_ads",Common.True);
 };
_fetch_success = Common.True;
 }else {
Common.LogImpl("","_______________________________",Common.Colors.Red);
Common.LogImpl("","Job.Success [success: "+BA.ObjectToString(_job._success)+"]",Common.Colors.Red);
_fetch_success = Common.False;
// After a failed fetch, ads still start when the connection test passes and the wrapper is not yet
// ready. They then use the APP_ID already in preferences, which holds the default or an earlier
// fetched value.
if (_aria.TestInterntConnection() && _mobileads.getIsAdmobReadyToLoadAds()==Common.False) { 
setAppMetaData("com.google.android.gms.ads.APPLICATION_ID",_prefs.GetString("APP_ID"));
_mobileads.Initialize(processBA);
 };
 };
Common.LogImpl("","____________________________",Common.Colors.Yellow);
Common.LogImpl("","Remove_ads in Jobdone : "+BA.ObjectToString(_prefs.GetBoolean("Remove_ads")),Common.Colors.Yellow);
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
Common.LogImpl("",Common.LastException(processBA).getMessage(),Common.Colors.Red);
 };
return "";
}

/**
 * Passes the key and value as an array of two strings. A reflection failure propagates to the
 * caller, where _jobdone's catch logs it.
 */
public static String setAppMetaData(String _metadata, String _newvalue) throws Exception{
JavaObject _jo = null;
String[] _params = null;
_jo = new JavaObject();
// calls the static setMetaData of this class by reflection
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), starter.getObject());
_params = new String[]{_metadata,_newvalue};
_jo.RunMethod("setMetaData",(Object[])(_params));
return "";
}

    /**
     * Changes the meta-data only in this process's memory; nothing is written to the installed
     * package. When the cached bundle is null, it is first filled from the package manager. A
     * NameNotFoundException is logged and the value is not set.
     */
    public static void setMetaData(String key, String value) {
        try {
            PackageManager packageManager = BA.applicationContext.getPackageManager();
            String packageName = BA.packageName;
            // kept in the process's own ApplicationInfo: the package manager hands out a new copy on each call
            ApplicationInfo info = BA.applicationContext.getApplicationInfo();
            if (info.metaData == null)
                info.metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            info.metaData.putString(key, value);
        } catch (PackageManager.NameNotFoundException e) {
            BA.Log(e.toString());
        }
    }

    /**
     * Reads the process's own bundle when it is present and otherwise a fresh package manager
     * lookup. It returns "" when the package lookup fails and the Bundle's null for a missing key.
     */
    public static String getMetaData(String key) {
        try {
            PackageManager packageManager = BA.applicationContext.getPackageManager();
            String packageName = BA.packageName;
            ApplicationInfo info = BA.applicationContext.getApplicationInfo();
            return (info.metaData == null ? packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA) : info).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            BA.Log(e.toString());
            return "";
        }
    }

/**
 * Returns true for every error without inspecting the error or the stack trace.
 */
public static boolean  _application_error(B4AException _error, String _stacktrace) throws Exception{
return true;
}
}
