// Stand-in for the Tasker app's TaskerIntent helper (net.dinglisch.android.tasker), which no
// registry serves: the broadcast that asks Tasker to run a task by name, with the members used here.
package net.dinglisch.android.tasker;

import android.content.Intent;

public class TaskerIntent extends Intent {
    public static final String ACTION_TASK = "net.dinglisch.android.tasker.ACTION_TASK";
    public static final String EXTRA_TASK_NAME = "task_name";

    public TaskerIntent(String taskName) {
        super(ACTION_TASK);
        putExtra(EXTRA_TASK_NAME, taskName);
    }
}
