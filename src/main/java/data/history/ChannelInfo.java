/*
 * Value type for a channel record belonging to a package: channel id, display name, optional group
 * and the time it was last seen. equals compares all five fields and treats null as equal to null.
 * hashCode folds the fields together with the 31 multiplier. toString formats the package through
 * PackageName.
 */
package data.history;

import com.solvino.buzzkill.data.model.PackageName;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Instant;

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
        // Intrinsics.areEqual handles nulls, so equals accepts a null in any field. hashCode only
        // tolerates a null group.
        return Intrinsics.areEqual(this.packageName, channelInfo.packageName) && Intrinsics.areEqual(this.channelId, channelInfo.channelId) && Intrinsics.areEqual(this.channelName, channelInfo.channelName) && Intrinsics.areEqual(this.group, channelInfo.group) && Intrinsics.areEqual(this.lastSeen, channelInfo.lastSeen);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, so packageName,
        // channelId and channelName must be non-null or hashCode throws.
        int hash = (((this.packageName.hashCode() * 31) + this.channelId.hashCode()) * 31 + this.channelName.hashCode()) * 31;
        String group = this.group;
        // lastSeen is dereferenced without a null check, so a null lastSeen also makes hashCode
        // throw. Its hash is added last, with no multiply after it.
        return this.lastSeen.hashCode() + ((hash + (group != null ? group.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Only packageName goes through PackageName for display. The other fields are appended as
        // they are, so a null group prints as "null".
        String packageName = new PackageName(this.packageName).toString();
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
