/*
 * Binds news items to card rows with an image, title, date, an optional relative time and an
 * optional author. A tap opens the detail screen through ItemClickListener. The relative time
 * comes from formatTimeAgo, which reads the row's item again by position to get its date. Parse
 * failures are caught in onBindViewHolder and only logged, so the time label keeps its earlier
 * text.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.Dream11PredictionTips.R;
import com.bridetia.Dream11PredictionTips.model.CommonModel;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class NewsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;

    public NewsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(this.context).
                inflate(R.layout.adapter_data, viewGroup, false));
    }

    /**
     * postedOn is one of three forms: a full "yyyy-MM-dd HH:mm:ss" timestamp, a bare clock time
     * joined to the item's news date, or the exact text "00:00:00", which switches to counting
     * whole days. Each path ends with days, hours, minutes and seconds, and the largest unit above
     * zero picks the label.
     */
    public String formatTimeAgo(String postedOn, int position) throws ParseException {
        CommonModel model = (CommonModel) items.get(position);
        // No locale is given, so this parser and the date-only parsers below use the default
        // locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos1 = new ParsePosition(0);
        long seconds,minutes,hours,days;
        if (postedOn.equals("00:00:00")) {
            // date-only entries: only whole days since the news date count
            Calendar calendar = Calendar.getInstance();
            Date d1 = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDate = formatter.format(d1);
            Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(currentDate);
            // The news date must be "yyyy-MM-dd" text, or parse throws ParseException.
            Date date2 = new SimpleDateFormat("yyyy-MM-dd").parse(model.getNews_date());
            long diff = date1.getTime() - date2.getTime();
            // Both dates parse to local midnight, so diff is whole days, e.g. 172800000 ms gives
            // days = 2. Hours, minutes and seconds are cleared below, so a same-day item shows "0S
            // ago".
            days = diff / 86400000;
            long remainder = diff % 86400000;
            hours = remainder / 3600000;
            remainder = remainder % 3600000;
            minutes = remainder / 60000;
            long unit = remainder % 60000;
            seconds = unit / 1000;
            hours = 0L;
            minutes = 0L;
            seconds = 0L;
        } else {
            // A clock time alone is taken on the item's date. This ParsePosition overload yields
            // null for text matching neither form, which is thrown as a ParseException.
            Date strDate = simpleDateFormat.parse(postedOn.contains("-") ? postedOn : model.getNews_date() + " " + postedOn, pos1);
            if (strDate == null)
                throw new ParseException(postedOn, pos1.getErrorIndex());

            Date current = new Date();
            Long timeDiff = current.getTime() - strDate.getTime();

            // Example: a 5400 s difference gives seconds = 5400, minutes = 90, hours = 1, days =
            // 0, so the label is "1H ago". A future time gives negative counts and lands in the
            // seconds branch, e.g. "-30S ago".
            seconds = timeDiff / 1000;
            minutes = seconds / 60;
            hours = minutes / 60;
            days = hours / 24;
        }

        // The checks run from the largest unit down. With days 0, hours 0 and minutes 45 the
        // result is "45M ago", and a date-only item from three days back gives "3D ago".
        if (days > 0)
            return days + "D ago";
        else if (hours > 0)
            return hours + "H ago";
        else if (minutes > 0)
            return minutes + "M ago";
        else
            return seconds + "S ago";


    }

    /**
     * Holds the views of one adapter_data row, looked up once when the holder is created.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, date, time, postedBy;
        public CardView card;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageDA);
            title = (TextView) itemView.findViewById(R.id.textTitleDA);
            date = (TextView) itemView.findViewById(R.id.textDateDA);
            time = (TextView) itemView.findViewById(R.id.textTimeDA);
            postedBy = (TextView) itemView.findViewById(R.id.textByDA);
            card = (CardView) itemView.findViewById(R.id.cardDA);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder holder1 = (NewsViewHolder) holder;

        CommonModel model = (CommonModel) items.get(position);
        RequestCreator imageRequest = Picasso.get().load(model.getImage());
        Drawable placeholder = context.getResources().getDrawable(R.drawable.ic_logo);
        // a drawable placeholder cannot be combined with a resource placeholder
        if (imageRequest.placeholderResId != 0) {
            throw new IllegalStateException("Placeholder image already set.");
        }
        imageRequest.placeholderDrawable = placeholder;
        imageRequest.into(holder1.image, null);

        holder1.title.setText(model.getTitle());
        holder1.date.setText(model.getNews_date());
        // A null time leaves the label untouched. A ParseException is printed and binding goes on
        // with the author and click handler.
        if (model.getNews_time() != null) {
            try {
                holder1.time.setText(formatTimeAgo(model.getNews_time(), position));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // An author of "admin" shows as "By admin". With no author the label is left as it was.
        if (model.getPosted_by() != null) {
            holder1.postedBy.setText("By ".concat(model.getPosted_by()));
        }

        // ItemClickListener with kind 0 sends the news id, detail URL, type and server code to
        // DetailActivity.
        holder1.card.setOnClickListener(new ItemClickListener(this, model));

    }


}
