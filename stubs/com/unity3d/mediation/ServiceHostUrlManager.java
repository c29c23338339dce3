// Stand-in for the host mediation SDK's service host URLs; no member of it is called here.
package com.unity3d.mediation;

public class ServiceHostUrlManager {
}
