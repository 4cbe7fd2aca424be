/*
 * Immutable record of one history entry: the app it came from, title and text, images, colour,
 * creation and dismissal times, flags, and the rules that matched it. The main constructor rejects
 * null for id, rules, bundle, appName, app, icon, title, description, createdAt and key; every
 * other reference field may be null. equals and hashCode cover all twenty-one fields. toString
 * renders id through HistoryId.describe and app through PackageName.
 */
package data.history;

import androidx.core.view.NIW.QhTylwCgFMe;
import androidx.startup.zUx.qgDxfafgCQTBU;

import com.solvino.buzzkill.data.model.HistoryId;
import com.solvino.buzzkill.data.model.RuleId;
import com.solvino.buzzkill.data.model.PackageName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import nc.WMP.MnmayiLd;

import org.threeten.bp.Instant;

public final class HistoryItem {
    public final String app;
    public final String appName;
    public final String bundle;
    public final String channelId;
    public final String extraLabel;
    /**
     * Compared with == in equals. Integer.hashCode returns the value itself, so the colour feeds
     * into the hash unchanged.
     */
    public final int color;
    public final boolean contentHidden;
    public final Instant createdAt;
    public final String description;
    /**
     * May be null. equals and hashCode both treat null as its own distinct value rather than
     * failing.
     */
    public final Instant dismissedAt;
    public final String icon;
    public final String id;
    public final boolean isGroupConversation;
    public final boolean isImportant;
    public final String key;
    public final String largeImage;
    /**
     * Stored as passed in. HistoryBundle.getRules concatenates these lists across all items in a
     * bundle.
     */
    public final List<RuleId> rules;
    public final String senderName;
    public final String smallImage;
    public final String extraText;
    public final String title;

    public HistoryItem() {
        throw null;
    }

    /**
     * Parameter order differs from field declaration order, so positional callers must follow this
     * signature. For example, color is the twelfth argument, after extraText.
     */
    public HistoryItem(String id, List rules, String bundle, String appName, String app, String icon, String title, String smallImage, String largeImage, String description, String extraText, int color, Instant createdAt, Instant dismissedAt, boolean isImportant, String key, String channelId, String extraLabel, String senderName, boolean isGroupConversation, boolean contentHidden) {
        // Each check throws before any field is assigned, naming the offending parameter in the
        // exception. A rejected call therefore never produces a partly filled object.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(rules, "rules");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(key, "key");
        this.id = id;
        this.rules = rules;
        this.bundle = bundle;
        this.appName = appName;
        this.app = app;
        this.icon = icon;
        this.title = title;
        // smallImage, largeImage, extraText, dismissedAt, channelId, extraLabel and senderName are
        // not checked here, so they may hold null.
        this.smallImage = smallImage;
        this.largeImage = largeImage;
        this.description = description;
        this.extraText = extraText;
        this.color = color;
        this.createdAt = createdAt;
        this.dismissedAt = dismissedAt;
        this.isImportant = isImportant;
        this.key = key;
        this.channelId = channelId;
        this.extraLabel = extraLabel;
        this.senderName = senderName;
        this.isGroupConversation = isGroupConversation;
        this.contentHidden = contentHidden;
    }

    /** The notification's sub text, as the matcher reads it. */
    public final String getSubtext() {
        return this.extraText;
    }

    /** The notification's category (Notification.CATEGORY_*), as the matcher reads it. */
    public final String getChannelName() {
        return this.extraLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryItem)) {
            return false;
        }
        HistoryItem historyItem = (HistoryItem) obj;
        // References are compared with the null-aware areEqual, while color and the three booleans
        // use ==. The chain stops at the first field that differs.
        return Intrinsics.areEqual(this.id, historyItem.id) && Intrinsics.areEqual(this.rules, historyItem.rules) && Intrinsics.areEqual(this.bundle, historyItem.bundle) && Intrinsics.areEqual(this.appName, historyItem.appName) && Intrinsics.areEqual(this.app, historyItem.app) && Intrinsics.areEqual(this.icon, historyItem.icon) && Intrinsics.areEqual(this.title, historyItem.title) && Intrinsics.areEqual(this.smallImage, historyItem.smallImage) && Intrinsics.areEqual(this.largeImage, historyItem.largeImage) && Intrinsics.areEqual(this.description, historyItem.description) && Intrinsics.areEqual(this.extraText, historyItem.extraText) && this.color == historyItem.color && Intrinsics.areEqual(this.createdAt, historyItem.createdAt) && Intrinsics.areEqual(this.dismissedAt, historyItem.dismissedAt) && this.isImportant == historyItem.isImportant && Intrinsics.areEqual(this.key, historyItem.key) && Intrinsics.areEqual(this.channelId, historyItem.channelId) && Intrinsics.areEqual(this.extraLabel, historyItem.extraLabel) && Intrinsics.areEqual(this.senderName, historyItem.senderName) && this.isGroupConversation == historyItem.isGroupConversation && this.contentHidden == historyItem.contentHidden;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31. Fields checked as non-null in
        // the constructor are hashed directly, and each nullable field contributes 0 when it is
        // null.
        int hash = ((this.id.hashCode() * 31) + this.rules.hashCode()) * 31;
        hash = (((((hash + this.bundle.hashCode()) * 31 + this.appName.hashCode()) * 31 + this.app.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.title.hashCode()) * 31;
        String smallImage = this.smallImage;
        int hashCode = (hash + (smallImage == null ? 0 : smallImage.hashCode())) * 31;
        String largeImage = this.largeImage;
        int hash2 = (((hashCode + (largeImage == null ? 0 : largeImage.hashCode())) * 31) + this.description.hashCode()) * 31;
        String extraText = this.extraText;
        int hashCode2 = (hash2 + (extraText == null ? 0 : extraText.hashCode())) * 31;
        int hash3 = (hashCode2 + Integer.hashCode(this.color)) * 31;
        int hashCode3 = (this.createdAt.hashCode() + hash3) * 31;
        Instant dismissedAt = this.dismissedAt;
        int hash4 = (((((hashCode3 + (dismissedAt == null ? 0 : dismissedAt.hashCode())) * 31) + Boolean.hashCode(this.isImportant)) * 31) + this.key.hashCode()) * 31;
        String channelId = this.channelId;
        int hashCode4 = (hash4 + (channelId == null ? 0 : channelId.hashCode())) * 31;
        String extraLabel = this.extraLabel;
        int hashCode5 = (hashCode4 + (extraLabel == null ? 0 : extraLabel.hashCode())) * 31;
        String senderName = this.senderName;
        int hash5 = (((hashCode5 + (senderName == null ? 0 : senderName.hashCode())) * 31) + Boolean.hashCode(this.isGroupConversation)) * 31;
        // Boolean.hashCode returns 1231 for true and 1237 for false, so flipping only
        // contentHidden changes the result by exactly 6.
        return Boolean.hashCode(this.contentHidden) + hash5;
    }

    @Override
    public final String toString() {
        // id and app are printed in their formatted forms from HistoryId.describe and PackageName,
        // not as raw strings. Other nullable fields are appended directly, so a null prints as
        // "null".
        String id = HistoryId.describe(this.id);
        String bundle = this.bundle;
        String app = new PackageName(this.app).toString();
        StringBuilder sb2 = new StringBuilder("History(id=");
        sb2.append(id);
        sb2.append(", rules=");
        sb2.append(this.rules);
        sb2.append(MnmayiLd.ocKarYBH);
        sb2.append(bundle);
        sb2.append(", appName=");
        sb2.append(this.appName);
        sb2.append(", app=");
        sb2.append(app);
        sb2.append(", icon=");
        sb2.append(this.icon);
        sb2.append(", title=");
        sb2.append(this.title);
        sb2.append(", smallImage=");
        sb2.append(this.smallImage);
        sb2.append(", largeImage=");
        sb2.append(this.largeImage);
        sb2.append(", description=");
        sb2.append(this.description);
        sb2.append(qgDxfafgCQTBU.kZyVDzZYpeTJg);
        sb2.append(this.extraText);
        sb2.append(", color=");
        sb2.append(this.color);
        sb2.append(", createdAt=");
        sb2.append(this.createdAt);
        sb2.append(", dismissedAt=");
        sb2.append(this.dismissedAt);
        sb2.append(", isImportant=");
        sb2.append(this.isImportant);
        sb2.append(", key=");
        sb2.append(this.key);
        sb2.append(", channelId=");
        sb2.append(this.channelId);
        sb2.append(QhTylwCgFMe.PZEJx);
        sb2.append(this.extraLabel);
        sb2.append(", senderName=");
        sb2.append(this.senderName);
        sb2.append(", isGroupConversation=");
        sb2.append(this.isGroupConversation);
        sb2.append(", contentHidden=");
        sb2.append(this.contentHidden);
        sb2.append(')');
        return sb2.toString();
    }
}
