/*
 * Shows a step-by-step development questionnaire in a RecyclerView, where each row has a positive
 * answer, a negative answer and an info icon. A row can be answered only if it is the first row or
 * the row before it is selected. Rows that cannot be answered yet get plain backgrounds and a
 * visible shadow overlay. An answer click updates the Question in the shared list, redraws every
 * row, sends a CompletedQuestionRequest through the presenter and reports progress to
 * BabyDevelopmentActivity. The context must be that activity, since the code casts it.
 */
package com.talbetor.babyacademy.android.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivity;
import com.talbetor.babyacademy.android.babyDevelopment.BabyDevelopmentActivityPresenter;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.models.reponses.QuestionsResponse;
import com.talbetor.babyacademy.android.models.requests.CompletedQuestionRequest;

import java.util.ArrayList;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
    private Context context;
    private int babyId;
    BabyDevelopmentActivityPresenter presenter;
    /**
     * Overwritten on each answer click with the request passed to the presenter.
     */
    CompletedQuestionRequest completedQuestionRequest;
    CacheHelper cacheHelper;
    /**
     * The constructor replaces this with the caller's list, so answer clicks change the caller's
     * Question objects.
     */
    private ArrayList<QuestionsResponse.Question> data = new ArrayList<>();


    public QuestionAdapter(ArrayList<QuestionsResponse.Question> data, Context context, int babyId, BabyDevelopmentActivityPresenter presenter) {
        this.data=data;
        this.context = context;
        this.babyId = babyId;
        this.presenter = presenter;
        cacheHelper = new CacheHelper(context);


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_recycler_view_item, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Context.getDrawable exists only from Lollipop, hence the API annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The first row can always be answered, and its backgrounds show the stored answer:
        // selected blue when isAble, selected green when isNotAble.
        if (position == 0) {
            if (data.get(position).isAble()) {
                holder.questionPositive.setBackground(context.getResources().getDrawable(R.drawable.survey_selected_blue_bg));
            }else {
                holder.questionPositive.setBackground(context.getDrawable(R.drawable.survey_text_bg_blue));
            }
            if(data.get(position).isNotAble()) {
                holder.questionNegative.setBackground(context.getResources().getDrawable(R.drawable.survey_selected_green_bg));
            } else{
                holder.questionNegative.setBackground(context.getDrawable(R.drawable.survey_text_bg_green));

            }
            holder.shadowView.setVisibility(View.INVISIBLE);

            }
        else {
            // Later rows unlock only after the previous row is selected. For example, with rows 0
            // to 2 where only row 0 is answered, row 1 shows its state without a shadow, while row
            // 2 gets plain backgrounds and a visible shadow.
            if (data.get(position - 1).isSelected()) {
                if (data.get(position).isAble()) {
                    holder.questionPositive.setBackground(context.getResources().getDrawable(R.drawable.survey_selected_blue_bg));
                }else {
                    holder.questionPositive.setBackground(context.getDrawable(R.drawable.survey_text_bg_blue));
                }
                if(data.get(position).isNotAble()) {
                    holder.questionNegative.setBackground(context.getResources().getDrawable(R.drawable.survey_selected_green_bg));
                } else{
                    holder.questionNegative.setBackground(context.getDrawable(R.drawable.survey_text_bg_green));
                }
                holder.shadowView.setVisibility(View.INVISIBLE);
            } else {
                holder.questionPositive.setBackground(context.getDrawable(R.drawable.survey_text_bg_blue));
                holder.questionNegative.setBackground(context.getDrawable(R.drawable.survey_text_bg_green));

                holder.shadowView.setVisibility(View.VISIBLE);
            }
        }
        holder.questionText.setText(data.get(position).getQuestion());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.question_text)
        TextView questionText;
        @BindView(R.id.question_positive)
        TextView questionPositive;
        @BindView(R.id.question_negative)
        TextView questionNegative;
        @BindView(R.id.question_shadow)
        View shadowView;
        @BindView(R.id.info_iv)
        ImageView infoIv;


        /**
         * Binding fills the annotated fields and attaches the answer and info handlers; the
         * item-level listener does nothing.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.question_positive)
        void onPositiveClicked() {
            // Read at click time rather than captured at bind, because holders are recycled across
            // rows.
            final int position = getAdapterPosition();
            // Same unlock rule as onBindViewHolder, so taps on rows that cannot be answered yet
            // are ignored.
            if (position == 0 || data.get(position - 1).isSelected()) {
                data.get(position).setSelected(true);
                data.get(position).setAble(true);
                data.get(position).setNotAble(false);
                // Redraws every row, since answering this row can unlock the next one and hide its
                // shadow.
                notifyDataSetChanged();
                questionPositive.setBackground(context.getResources().getDrawable(R.drawable.survey_selected_blue_bg));
                questionNegative.setBackground(context.getResources().getDrawable(R.drawable.survey_text_bg_green));
                completedQuestionRequest = new CompletedQuestionRequest(babyId,data.get(position).getId(),"completed");
                // Answering the final row (for example index 4 of 5) marks the development page as
                // passed and opens the home screen; the request below is still sent.
                if (position == data.size()-1) {
                    cacheHelper.putObject(Constants.PASS_DEVELOPMENT_PAGE, true);
                    ((BabyDevelopmentActivity)context).openHomeActivity();


                }
                // Progress is one-based: answering index 0 reports 1.
                presenter.completeQuestions(completedQuestionRequest);
                ((BabyDevelopmentActivity) context).updateProgress(position + 1);
            }
        }

        @OnClick(R.id.question_negative)
        void onNegativeClicked() {
            final int position = getAdapterPosition();

            if (position == 0 || data.get(position - 1).isSelected()) {
                // Mirrors onPositiveClicked, but records isNotAble and sends the status
                // "uncompleted".
                data.get(position).setNotAble(true);
                data.get(position).setSelected(true);
                data.get(position).setAble(false);
                notifyDataSetChanged();
                questionPositive.setBackground(context.getResources().getDrawable(R.drawable.survey_text_bg_blue));
                questionNegative.setBackground(context.getResources().getDrawable(R.drawable.survey_selected_green_bg));
                completedQuestionRequest = new CompletedQuestionRequest(babyId,data.get(position).getId(),"uncompleted");
                if (position == data.size()-1) {
                    cacheHelper.putObject(Constants.PASS_DEVELOPMENT_PAGE, true);
                    ((BabyDevelopmentActivity)context).openHomeActivity();

                }
                presenter.completeQuestions(completedQuestionRequest);
                ((BabyDevelopmentActivity) context).updateProgress(position + 1);
            }
        }
        /**
         * Opens the info dialog for this row's Question, with no unlock check, so it also works on
         * rows that cannot be answered yet.
         */
        @OnClick(R.id.info_iv)
        void onInfoClick(){
            ((BabyDevelopmentActivity)context).infoDialog(data.get(getAdapterPosition()));
        }

        @Override
        public void onClick(View view) {
        }
    }
}
