package com.jalsarix.health.meditor.Activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPolicy;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityWebviewBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one text of the app's policy, chosen by the "type" extra that Utils' open methods set:
 * user_guide, question_privacy, privacy_policy, terms_conditions or references.
 */
public class PolicyActivity extends BaseActivity {
    ActivityWebviewBinding binding;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "user_guide":
                setToolbar("User Guide");
                break;
            case "question_privacy":
                setToolbar("Question Privacy");
                break;
            case "privacy_policy":
                setToolbar("Privacy Policy");
                break;
            case "terms_conditions":
                setToolbar("Terms & Conditions");
                break;
            default:
                setToolbar("References");
                break;
        }
        getPolicy();
    }

    private void getPolicy() {
        ProgressDialogHelper.showCustomProgressNotCancelable(this, "Loading");
        ApiClient.getAPIInterface().getPolicy().enqueue(new Callback<ModelResponseGET<ModelPolicy>>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseGET<ModelPolicy>> call, @NonNull Response<ModelResponseGET<ModelPolicy>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null && response.body().getSuccess() == 1) {
                    ModelPolicy policy = response.body().getItems().get(0);
                    String text;
                    switch (type) {
                        case "user_guide":
                            text = policy.getUserGuide();
                            break;
                        case "question_privacy":
                            text = policy.getQuestionPrivacy();
                            break;
                        case "privacy_policy":
                            text = policy.getPrivacyPolicy();
                            break;
                        case "terms_conditions":
                            text = policy.getTerms();
                            break;
                        default:
                            text = policy.getReference();
                            break;
                    }
                    binding.webview.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                } else {
                    Utils.showErrorToast(PolicyActivity.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponseGET<ModelPolicy>> call, @NonNull Throwable t) {
                ProgressDialogHelper.hideProgress();
                Utils.showErrorToast(PolicyActivity.this);
            }
        });
    }
}
