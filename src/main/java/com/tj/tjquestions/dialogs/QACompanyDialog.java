/*
 * Shows a centered dialog where the user types a real name and sees the chosen department, and
 * passes the edited CompanyBean to a QACompanyListener. convertView binds the views and starts
 * from an empty CompanyBean. The host then calls setCompanyBean to fill in the name field and the
 * department text. Tapping the department row hands the bean back and leaves the dialog open. The
 * confirm button hands it back and then dismisses.
 */
package com.tj.tjquestions.dialogs;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.customview.dialog.BaseDialog;
import com.tj.tjbase.customview.dialog.ViewHandlerListener;
import com.tj.tjbase.customview.dialog.ViewHolder;
import com.tj.tjquestions.R;

public class QACompanyDialog extends BaseDialog<QACompanyDialog> {
    /**
     * Optional; when null, the two taps only update the bean's name.
     */
    private QACompanyListener qaCompanyListener;
    private EditText edtName;
    private TextView tvCompany;
    /**
     * Bean edited by the dialog. It is replaced by an empty one whenever convertView runs, and
     * again by setCompanyBean.
     */
    private CompanyBean companyBean;

    public QACompanyDialog setQaCompanyListener(QACompanyListener qaCompanyListener) {
        this.qaCompanyListener = qaCompanyListener;
        return this;
    }

    /**
     * Writes into edtName and tvCompany, so it must be called after convertView has bound those
     * views.
     */
    public void setCompanyBean(CompanyBean companyBean) {
        this.companyBean = companyBean;
        edtName.setText(companyBean.getRealName());
        String type = companyBean.getUnitType();
        String county = companyBean.getUnitCounty();
        String name = companyBean.getUnitName();
        // For unit id 551 only the unit type is shown. Any other unit needs type, county and name
        // all non-empty: type A, county B and name C show as A-B-C, and otherwise the placeholder
        // prompt appears.
        if (companyBean.getUnitId() == 551) {
            if (!TextUtils.isEmpty(type)) {
                tvCompany.setText(type);
            } else {
                tvCompany.setText("请选择部门");
            }
        } else {
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(county) && !TextUtils.isEmpty(name)) {
                tvCompany.setText(type + "-" + county + "-" + name);
            } else {
                tvCompany.setText("请选择部门");
            }
        }

    }

    @Override
    protected int layoutRes() {
        return R.layout.tjquestions_dilaog_company;
    }

    @Override
    protected View layoutView() {
        return null;
    }

    @Override
    protected ViewHandlerListener viewHandler() {

        return new ViewHandlerListener() {

            @Override
            public void convertView(ViewHolder holder, final BaseDialog<?> dialog) {
                // Starting with a non-null bean lets the click handlers' null checks pass even
                // before setCompanyBean is called.
                companyBean = new CompanyBean();
                edtName = holder.getView(R.id.edt_name);
                tvCompany = holder.getView(R.id.tv_company);
                LinearLayout llCompany = holder.getView(R.id.ll_company);
                TextView tvCancel = holder.getView(R.id.tv_cancel);
                TextView tvRight = holder.getView(R.id.tv_right);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                llCompany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (companyBean != null) {
                            // A blank or whitespace-only entry leaves the bean's stored real name
                            // unchanged before the bean is handed back; nothing here dismisses the
                            // dialog.
                            String name = edtName.getText().toString().trim();

                            if (!TextUtils.isEmpty(name)) {
                                companyBean.setRealName(name);
                            }
                            if (qaCompanyListener != null) {
                                qaCompanyListener.onQaCompanyListener(companyBean);
                            }
                        }
                    }
                });

                // Same name handling as the department row, but reports a confirmation and then
                // dismisses. The dismiss is skipped only if the bean is null.
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (companyBean != null) {
                            String name = edtName.getText().toString().trim();
                            if (!TextUtils.isEmpty(name)) {
                                companyBean.setRealName(name);
                            }
                            if (qaCompanyListener != null) {
                                qaCompanyListener.onQaRightListener(companyBean);
                            }
                            dismiss();
                        }
                    }
                });
            }
        };
    }

    /**
     * Returns a configured dialog that has not been shown; the listener and bean are set on it
     * afterwards.
     */
    public static QACompanyDialog init(FragmentManager childFragmentManager) {
        QACompanyDialog dialog = new QACompanyDialog();
        dialog.setFragmentManager(childFragmentManager);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidthScale(0.9f);
        dialog.setCancelableAll(false);
        return dialog;
    }
}
