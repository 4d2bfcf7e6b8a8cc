/*
 * Binds the registration-information screen's widgets to fields of a
 * RegistrationInformationActivity, sends taps on seventeen views to its single onViewClicked
 * handler, and reverses this in unbind. The constructor runs once per instance against a root
 * view. It writes thirty-one widget fields on the activity and keeps the seventeen clickable views
 * in private fields. Fourteen of those clickable views are also activity fields; tv_over, rt_years
 * and lt_address are kept only here. unbind clears both sets, and calling it a second time throws.
 */
package com.ixvera.yanji.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Set to null by unbind, and that null is the guard against a second
   * unbind.
   */
  private RegistrationInformationActivity target;

  /**
   * Private references to clickable views, used only by unbind to remove their listeners.
   */
  private View viewGradeNot;

  private View viewGradeFour;

  private View viewGradeSix;

  private View viewAddress;

  private View viewYears;

  private View viewStatusOne;

  private View viewStatusTwo;

  private View viewStatusThree;

  private View viewStatusFour;

  private View viewClassOne;

  private View viewBack;

  private View viewClassTwo;

  private View viewClassThree;

  private View viewClassFour;

  /**
   * viewAll, viewOver and viewTarget are declared after the rest, but the constructor binds
   * viewAll and viewTarget first; unbind clears listeners in binding order, not declaration order.
   */
  private View viewAll;

  private View viewOver;

  private View viewTarget;

  /**
   * Uses the window's decor view as the search root. The content layout must already be set, or
   * the required lookups fail.
   */
  public RegistrationInformationActivity_ViewBinding(
      RegistrationInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException quoting the description string. The layout must therefore contain every
   * id referenced here.
   */
  public RegistrationInformationActivity_ViewBinding(final RegistrationInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Views the activity only reads, with no listener, are found and cast in one step.
    target.edt_major = Utils.findRequiredViewAsType(source, R.id.edt_major, "field 'edt_major'", EditText.class);
    target.edt_invitation_code = Utils.findRequiredViewAsType(source, R.id.edt_invitation_code, "field 'edt_invitation_code'", EditText.class);
    target.edt_type = Utils.findRequiredViewAsType(source, R.id.edt_type, "field 'edt_type'", EditText.class);
    target.edt_choose_major = Utils.findRequiredViewAsType(source, R.id.edt_choose_major, "field 'edt_choose_major'", EditText.class);
    target.edt_name_one = Utils.findRequiredViewAsType(source, R.id.edt_name_one, "field 'edt_name_one'", EditText.class);
    target.edt_name_two = Utils.findRequiredViewAsType(source, R.id.edt_name_two, "field 'edt_name_two'", EditText.class);
    target.edt_name_three = Utils.findRequiredViewAsType(source, R.id.edt_name_three, "field 'edt_name_three'", EditText.class);
    target.edt_name_four = Utils.findRequiredViewAsType(source, R.id.edt_name_four, "field 'edt_name_four'", EditText.class);
    target.tv_choose_date = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'tv_choose_date'", TextView.class);
    // The field tv_institutions is filled from the id edt_institutions and typed as EditText, so
    // the layout view with that id must be an EditText or a subclass.
    target.tv_institutions = Utils.findRequiredViewAsType(source, R.id.edt_institutions, "field 'tv_institutions'", EditText.class);
    // edt_city and edt_province are typed as TextView here, so any TextView subclass in the layout
    // passes the cast, EditText included.
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", TextView.class);
    target.edt_province = Utils.findRequiredViewAsType(source, R.id.edt_province, "field 'edt_province'", TextView.class);
    // Each clickable view is first taken as a plain View, so one reference serves the activity
    // field, the private field for unbind and the listener registration.
    view = Utils.findRequiredView(source, R.id.edt_all, "field 'edt_all' and method 'onViewClicked'");
    target.edt_all = Utils.castView(view, R.id.edt_all, "field 'edt_all'", TextView.class);
    viewAll = view;
    // ButterKnife's debouncing listener ignores taps until it re-enables clicks on the main
    // thread, so quick repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_target, "field 'edt_target' and method 'onViewClicked'");
    target.edt_target = Utils.castView(view, R.id.edt_target, "field 'edt_target'", TextView.class);
    viewTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grade, status and class views all share one handler. onViewClicked receives the tapped
    // view, and that view is its only sign of which one was pressed.
    view = Utils.findRequiredView(source, R.id.edt_grade_not, "field 'edt_grade_not' and method 'onViewClicked'");
    target.edt_grade_not = Utils.castView(view, R.id.edt_grade_not, "field 'edt_grade_not'", TextView.class);
    viewGradeNot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_grade_four, "field 'edt_grade_four' and method 'onViewClicked'");
    target.edt_grade_four = Utils.castView(view, R.id.edt_grade_four, "field 'edt_grade_four'", TextView.class);
    viewGradeFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_grade_six, "field 'edt_grade_six' and method 'onViewClicked'");
    target.edt_grade_six = Utils.castView(view, R.id.edt_grade_six, "field 'edt_grade_six'", TextView.class);
    viewGradeSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_one, "field 'tv_status_one' and method 'onViewClicked'");
    target.tv_status_one = Utils.castView(view, R.id.tv_status_one, "field 'tv_status_one'", TextView.class);
    viewStatusOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_two, "field 'tv_status_two' and method 'onViewClicked'");
    target.tv_status_two = Utils.castView(view, R.id.tv_status_two, "field 'tv_status_two'", TextView.class);
    viewStatusTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_three, "field 'tv_status_three' and method 'onViewClicked'");
    target.tv_status_three = Utils.castView(view, R.id.tv_status_three, "field 'tv_status_three'", TextView.class);
    viewStatusThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_four, "field 'tv_status_four' and method 'onViewClicked'");
    target.tv_status_four = Utils.castView(view, R.id.tv_status_four, "field 'tv_status_four'", TextView.class);
    viewStatusFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_class_one, "field 'edt_class_one' and method 'onViewClicked'");
    target.edt_class_one = Utils.castView(view, R.id.edt_class_one, "field 'edt_class_one'", TextView.class);
    viewClassOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_back is bound like the other clickable views: stored on the activity, kept privately, and
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lt_invitation_code is looked up between clickable views but gets no listener; it is only
    // stored on the activity.
    target.lt_invitation_code = Utils.findRequiredViewAsType(source, R.id.lt_invitation_code, "field 'lt_invitation_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_class_two, "field 'edt_class_two' and method 'onViewClicked'");
    target.edt_class_two = Utils.castView(view, R.id.edt_class_two, "field 'edt_class_two'", TextView.class);
    viewClassTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_class_three, "field 'edt_class_three' and method 'onViewClicked'");
    target.edt_class_three = Utils.castView(view, R.id.edt_class_three, "field 'edt_class_three'", TextView.class);
    viewClassThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_class_four, "field 'edt_class_four' and method 'onViewClicked'");
    target.edt_class_four = Utils.castView(view, R.id.edt_class_four, "field 'edt_class_four'", TextView.class);
    viewClassFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four lt_ke layouts are stored on the activity without listeners.
    target.lt_ke_one = Utils.findRequiredViewAsType(source, R.id.lt_ke_one, "field 'lt_ke_one'", LinearLayout.class);
    target.lt_ke_two = Utils.findRequiredViewAsType(source, R.id.lt_ke_two, "field 'lt_ke_two'", LinearLayout.class);
    target.lt_ke_three = Utils.findRequiredViewAsType(source, R.id.lt_ke_three, "field 'lt_ke_three'", LinearLayout.class);
    target.lt_ke_four = Utils.findRequiredViewAsType(source, R.id.lt_ke_four, "field 'lt_ke_four'", LinearLayout.class);
    // tv_over, rt_years and lt_address are clickable but have no activity field. The private
    // fields are the only references kept, and unbind needs them to remove these listeners. The
    // description names only the method, so a missing id here is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_over, "method 'onViewClicked'");
    viewOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_years, "method 'onViewClicked'");
    viewYears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationInformationActivity target = this.target;
    // Throws when unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a later unbind fails even if this call does
    // not finish.
    this.target = null;

    // All thirty-one activity fields set by the constructor are nulled, so code that uses them
    // after unbind sees null, not a detached view.
    target.edt_major = null;
    target.edt_invitation_code = null;
    target.edt_type = null;
    target.edt_choose_major = null;
    target.edt_name_one = null;
    target.edt_name_two = null;
    target.edt_name_three = null;
    target.edt_name_four = null;
    target.tv_choose_date = null;
    target.tv_institutions = null;
    target.edt_city = null;
    target.edt_province = null;
    target.edt_all = null;
    target.edt_target = null;
    target.edt_grade_not = null;
    target.edt_grade_four = null;
    target.edt_grade_six = null;
    target.tv_status_one = null;
    target.tv_status_two = null;
    target.tv_status_three = null;
    target.tv_status_four = null;
    target.edt_class_one = null;
    target.tv_back = null;
    target.lt_invitation_code = null;
    target.edt_class_two = null;
    target.edt_class_three = null;
    target.edt_class_four = null;
    target.lt_ke_one = null;
    target.lt_ke_two = null;
    target.lt_ke_three = null;
    target.lt_ke_four = null;

    // Each listener holds the activity. Removing it and then dropping the view reference releases
    // that hold.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewTarget.setOnClickListener(null);
    viewTarget = null;
    viewGradeNot.setOnClickListener(null);
    viewGradeNot = null;
    viewGradeFour.setOnClickListener(null);
    viewGradeFour = null;
    viewGradeSix.setOnClickListener(null);
    viewGradeSix = null;
    viewStatusOne.setOnClickListener(null);
    viewStatusOne = null;
    viewStatusTwo.setOnClickListener(null);
    viewStatusTwo = null;
    viewStatusThree.setOnClickListener(null);
    viewStatusThree = null;
    viewStatusFour.setOnClickListener(null);
    viewStatusFour = null;
    viewClassOne.setOnClickListener(null);
    viewClassOne = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClassTwo.setOnClickListener(null);
    viewClassTwo = null;
    viewClassThree.setOnClickListener(null);
    viewClassThree = null;
    viewClassFour.setOnClickListener(null);
    viewClassFour = null;
    // These three views are reached only through the private fields, so this is the only place
    // their listeners are removed.
    viewOver.setOnClickListener(null);
    viewOver = null;
    viewYears.setOnClickListener(null);
    viewYears = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
