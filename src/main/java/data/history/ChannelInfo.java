package data.history;

import com.google.android.gms.internal.wearable.g1_2;
import com.solvino.toolbox.ui.system.PackageName;

import kf.g_2;

import org.threeten.bp.Instant;

/**
 * Notification channel record with value equality over all five fields; group is the only field
 * that may be null in hashing.
 */
public final class ChannelInfo {
    public final String channelId;
    public final String channelName;
    public final String group;
    public final Instant lastSeen;
    public final String packageName;

    public ChannelInfo(String packageName, String channelId, String channelName, String group, Instant lastSeen) {
        this.packageName = packageName;
        this.channelId = channelId;
        this.channelName = channelName;
        this.group = group;
        this.lastSeen = lastSeen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelInfo)) {
            return false;
        }
        ChannelInfo channelInfo = (ChannelInfo) obj;
        return g_2.a(this.packageName, channelInfo.packageName) && g_2.a(this.channelId, channelInfo.channelId) && g_2.a(this.channelName, channelInfo.channelName) && g_2.a(this.group, channelInfo.group) && g_2.a(this.lastSeen, channelInfo.lastSeen);
    }

    @Override
    public final int hashCode() {
        // Each helper step multiplies by 31 and adds the next field's hash, so packageName,
        // channelId and channelName must be non-null or hashCode throws.
        int hash = g1_2.d(g1_2.d(this.packageName.hashCode() * 31, 31, this.channelId), 31, this.channelName);
        String group = this.group;
        // A null group counts as 0, and lastSeen is added last without a further multiply by 31.
        return this.lastSeen.hashCode() + ((hash + (group != null ? group.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The package name is formatted through PackageName rather than appended raw.
        String packageName = PackageName.toString(this.packageName);
        String channelId = this.channelId;
        String channelName = this.channelName;
        String group = this.group;
        Instant lastSeen = this.lastSeen;
        StringBuilder sb2 = new StringBuilder("Channel(packageName=");
        sb2.append(packageName);
        sb2.append(", channelId=");
        sb2.append(channelId);
        sb2.append(", channelName=");
        sb2.append(channelName);
        sb2.append(", group=");
        sb2.append(group);
        sb2.append(", lastSeen=");
        sb2.append(lastSeen);
        sb2.append(")");
        return sb2.toString();
    }
}
