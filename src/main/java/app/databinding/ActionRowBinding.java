/*
 * Holds the views and variables of a row of up to three action slots, each made of a button, a
 * label and an icon, plus a spacer. Subclasses supply the bind logic. Here the variables are plain
 * public fields, so assigning one directly marks nothing dirty and schedules no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.utils.holder.StringHolder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final Space spacer;
    public StringHolder firstText;
    public StringHolder secondText;
    public StringHolder thirdText;
    public Boolean firstVisible;
    public Boolean iconVisible;
    public Boolean secondVisible;
    public Boolean thirdVisible;
    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;
    public View.OnClickListener thirdClickListener;

    /**
     * Views arrive already located by the caller, and the constructor only stores them. Passing 0
     * to the superclass declares no locally observed fields, so no observable-field listeners are
     * tracked for this binding.
     */
    public ActionRowBinding(final DataBindingComponent _bindingComponent, final View _root,
            final MaterialButton firstButton, final MaterialButton secondButton,
            final MaterialButton thirdButton, final TextView firstLabel, final TextView secondLabel,
            final TextView thirdLabel, final ImageView firstIcon, final ImageView secondIcon,
            final ImageView thirdIcon, final Space spacer) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.spacer = spacer;
    }

}
