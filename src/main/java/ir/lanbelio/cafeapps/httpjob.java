/*
 * Holds one download request and its result. _download stores the link and hands the job to
 * httputils2service, which later fills _success and _response and notifies _target.
 */
package ir.lanbelio.cafeapps;

import anywheresoftware.b4a.BA;

public class httpjob {
public BA ba = null;
public String _jobname = "";
public boolean _success = false;
public Object _target = null;
public String _link = "";
public String _response = "";
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
this._target = _target;
return "";
}
public String  _download(String _link) throws Exception{
this._link = _link;
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
}
