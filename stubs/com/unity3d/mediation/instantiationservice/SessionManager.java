// Stand-in for the host mediation SDK's session manager; no member of it is called here.
package com.unity3d.mediation.instantiationservice;

public class SessionManager {
}
