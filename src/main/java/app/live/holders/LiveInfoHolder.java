/*
 * Binds a title and body info row on a live page. For most view types the body is set as plain
 * text. For SUMMARY_MOTOR_CIRCUIT_INFO_MULTILINE rows, the body label gets a fixed font, size and
 * colour. Part of the body is then drawn bold and darker through two spans whose range comes from
 * the first word and the first line break.
 */
package app.live.holders;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.classification.FakeStyleSpan;

public final class LiveInfoHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {

    public final TextView nameLabel;
    public final TextView textLabel;
    public final View separator;

    public LiveInfoHolder(View itemView) {

        super(itemView);

        this.nameLabel = itemView.findViewById(R.id.live__label__info_name);
        this.textLabel = itemView.findViewById(R.id.live__label__info_text);
        this.separator = itemView.findViewById(R.id.live__separator__row);
    }

    @Override
    public void accept(NewsVO vo) {

        String title = vo.getTitle();
        this.nameLabel.setText(title);
        String body = vo.getBody();
        // getViewType() must not return null, because equals is called on its result.
        if (!vo.getViewType().equals(NewsViewTypeEnum.SUMMARY_MOTOR_CIRCUIT_INFO_MULTILINE)) {
            this.textLabel.setText(body);
        } else {
            // The other branch does not reset these typeface, size and colour settings, so they
            // stay on the view if a recycled holder is later bound to a plain row.
            this.textLabel.setTypeface(ResourcesCompat.getFont(itemView.getContext(), es.braratra.comments.R.font.roboto_regular));
            this.textLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(es.braratra.comments.R.dimen.text_size_normal_small));
            this.textLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.brownish_grey));

            SpannableString ss2 = new SpannableString(body);

            // Worked example: body "1:20.5 A B C, x\ny" gives a first chunk "1:20.5 A B C" of four
            // words, and the body contains a line break. So start is 6, the length of "1:20.5",
            // and end is 15, the index of "\n". The span covers " A B C, x". For "1:20.5 A, x"
            // there are only two words, so the span runs from 6 to the end of the text.
            String[] finisherInfo = body.split(",");
            String[] results = finisherInfo[0].split(" ");

            int start;
            int end;
            // With more than three words before the first comma and a "\n" in the body, the span
            // ends at the first "\n". Otherwise it runs to the end of the text.
            if (results.length > 3 && body.contains("\n")) {
                start = results[0].length();
                end = (body.indexOf("\n"));

            } else {
                start = results[0].length();
                end = body.length();
            }

            // Both spans share one range, and it begins right after the first word. That word
            // keeps the label's regular font and brownish grey, while the rest of the range turns
            // bold and almost black.
            ss2.setSpan(new FakeStyleSpan(ResourcesCompat.getFont(itemView.getContext(), es.braratra.comments.R.font.sourcesanspro_bold))
                    , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), es.braratra.comments.R.color.almost_black))
                    , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.textLabel.setText(ss2);
        }
    }
}
