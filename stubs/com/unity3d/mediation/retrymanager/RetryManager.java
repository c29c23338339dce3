// Stand-in for the host mediation SDK's retry manager; no member of it is called here.
package com.unity3d.mediation.retrymanager;

public class RetryManager {
}
