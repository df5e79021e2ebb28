/*
 * Plain record for one lesson row: a lesson number and a completion percentage, both kept as
 * strings and null until set. The list adapter compares the percentage with the exact text "100".
 */
package dorlaro.gr.jp.english_cross_word;

public class List_lesson_selection_data {
    private String lesson_num;
    private String percent_complete;

    public List_lesson_selection_data(){

    }

    public String getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public String getPercent_complete() {
        return percent_complete;
    }

    public void setPercent_complete(String percent_complete) {
        this.percent_complete = percent_complete;
    }
}
