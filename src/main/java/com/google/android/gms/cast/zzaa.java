/*
 * Reports the result of a stop-remote-display task to the held service through zzdo, with a
 * message chosen by whether the task succeeded. In both cases it then passes null to the service
 * through access$6200.
 */
package com.google.android.gms.cast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService zzemo;

    zzaa(CastRemoteDisplayLocalService service) {
        this.zzemo = service;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.zzemo.zzdo("remote display stopped");
        } else {
            this.zzemo.zzdo("Unable to stop the remote display, result unsuccessful");
        }
        CastRemoteDisplayLocalService.access$6200(this.zzemo, null);
    }
}
