/*
 * Turns each lesson record into a list row. The row shows the lesson number, the completion
 * percentage with a percent sign, and a clear icon that appears only when the percentage text is
 * exactly "100".
 */
package dorlaro.gr.jp.english_cross_word;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class Adapter_lesson_selection_list extends ArrayAdapter<List_lesson_selection_data> {
    private LayoutInflater layoutInflater_;
    private List<List_lesson_selection_data> objects;

    public Adapter_lesson_selection_list(Context context, int textViewResourceId, List<List_lesson_selection_data> objects) {
        super(context, textViewResourceId, objects);
        // The inflater is fetched once here and reused for every row that has to be newly
        // inflated.
        layoutInflater_ = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.objects = objects;
    }

    /**
     * Rows are recycled, so each branch sets the icon visibility explicitly; without that, a
     * reused row from a finished lesson would keep showing the icon.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater_.inflate(R.layout.custom_row_lesson_selection_list, parent, false);
        }
        // for->positionとレイアウトするリストのindexが等しくなる操作の対策

        for (int i=0;i<objects.size();i++){
            // The loop acts only where i equals position, so it reads the same record as
            // objects.get(position) and does nothing for a position past the end of the list.
            if (position == i){
               // This is a string comparison, so "100" matches but "100.0" or " 100" does not, and
               // a null percentage throws here. Example: "80" hides the icon and shows "80%".
               if (objects.get(i).getPercent_complete().equals("100")){
                   ImageView imageView_clear_row_lesson_selection_list = (ImageView) convertView.findViewById(R.id.imageView_clear_row_lesson_selection_list);
                   imageView_clear_row_lesson_selection_list.setVisibility(View.VISIBLE);

                   TextView textview_lessonnum_custom_row_lesson_selection_list = (TextView) convertView.findViewById(R.id.textview_lessonnum_custom_row_lesson_selection_list);
                   textview_lessonnum_custom_row_lesson_selection_list.setText(objects.get(i).getLesson_num());

                   TextView textView_accuracy_rate_row_lesson_selection_list = (TextView) convertView.findViewById(R.id.textview_accuracy_rate_row_lesson_selection_list);
                   textView_accuracy_rate_row_lesson_selection_list.setText(objects.get(i).getPercent_complete() + "%");

               }else {
                   ImageView imageView_clear_row_lesson_selection_list = (ImageView) convertView.findViewById(R.id.imageView_clear_row_lesson_selection_list);
                   imageView_clear_row_lesson_selection_list.setVisibility(View.INVISIBLE);
                   TextView textview_lessonnum_custom_row_lesson_selection_list = (TextView) convertView.findViewById(R.id.textview_lessonnum_custom_row_lesson_selection_list);
                   textview_lessonnum_custom_row_lesson_selection_list.setText(objects.get(i).getLesson_num());

                   TextView textView_accuracy_rate_row_lesson_selection_list = (TextView) convertView.findViewById(R.id.textview_accuracy_rate_row_lesson_selection_list);
                   textView_accuracy_rate_row_lesson_selection_list.setText(objects.get(i).getPercent_complete() + "%");

               }
            }
        }

        return convertView;
    }
}
