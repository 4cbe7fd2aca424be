/*
 * Initialises u_2 with the application context and keeps one transport named
 * COREML_ON_DEVICE_SOLUTIONS, created with the "proto" argument, for SolutionStats to send
 * through.
 */
package analytics.stats;

import android.app.Application;

import com.google.android.gms.internal.wearable.g1_2;

import n6.t_2;
import n6.u_2;

public final class TransportHolder {
    public final t_2 transport;

    public TransportHolder(Application application) {
        u_2.b(application.getApplicationContext());
        this.transport = u_2.a().c(l6.a_2.e).a("COREML_ON_DEVICE_SOLUTIONS", new k6.b_2("proto"), new g1_2(7));
    }
}
