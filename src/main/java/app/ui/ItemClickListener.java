/*
 * Acts as one click handler for several adapters. The constructor that is called fixes kind and
 * stores the host and payload as plain Objects. onClick switches on kind and casts both back to
 * the types that constructor took, so the three fields only make sense together. News taps open
 * the detail screen and match taps open the contest code list. The two private code kinds either
 * copy a code or report a status change to the hosting activity.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bridetia.Dream11PredictionTips.activity.ContestCodeListActivity;
import com.bridetia.Dream11PredictionTips.activity.DetailActivity;
import com.bridetia.Dream11PredictionTips.model.CommonModel;
import com.bridetia.Dream11PredictionTips.model.LiveMatchModel;
import com.bridetia.Dream11PredictionTips.model.PrivateCodeModel;

public class ItemClickListener implements View.OnClickListener{
    /**
     * Set to 0 through 4 by the constructors, in the order they are declared, and matched by the
     * cases in onClick.
     */
    public final int kind;
    public final Object payload;
    public final Object host;

    public ItemClickListener(NewsAdapter ctx, CommonModel item) {
        kind = 0; host = ctx; payload = item;
    }
    public ItemClickListener(LiveMatchAdapter ctx, LiveMatchModel item) {
        kind = 1; host = ctx; payload = item;
    }
    public ItemClickListener(LiveMatchPagerAdapter ctx, LiveMatchModel item) {
        kind = 2; host = ctx; payload = item;
    }
    public ItemClickListener(PrivateCodeAdapter ctx, PrivateCodeModel item) {
        kind = 3; host = ctx; payload = item;
    }
    /**
     * Here the roles are swapped: the view holder is the host and the adapter is the payload, so
     * the row can be looked up when the tap happens.
     */
    public ItemClickListener(PrivateCodeAdapter.PrivateCodeViewHolder holder, PrivateCodeAdapter adapter) {
        kind = 4; host = holder; payload = adapter;
    }

    @Override public void onClick(View v) {
        switch (kind) {
            case 0: // NewsAdapter
            {
                NewsAdapter ctx = (NewsAdapter) host;
                CommonModel item = (CommonModel) payload;
                Intent i = new Intent(ctx.context, DetailActivity.class);
                i.putExtra("ID", item.getNews_id());
                i.putExtra("Url", item.getmDetailUrl());
                i.putExtra("type", item.getmType());
                i.putExtra("mmType", String.valueOf(item.getServer_code()));
                // The adapter's context need not be an Activity, and FLAG_ACTIVITY_NEW_TASK lets
                // startActivity run from any context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.context.startActivity(i);
            }
            break;

            case 1: // LiveMatchAdapter
            {
                LiveMatchAdapter ctx = (LiveMatchAdapter) host;
                LiveMatchModel item = (LiveMatchModel) payload;
                Intent intent = new Intent(ctx.context, ContestCodeListActivity.class);
                intent.putExtra("mMatchId", item.getMatch_id());
                // matchType comes from the adapter, not the model, so every row of one adapter
                // sends the same type. The name is built as first team, " vs ", second team.
                intent.putExtra("mMatchType", ctx.matchType);
                intent.putExtra("match_name", item.getFirst_team_name().concat(" vs ")
                        .concat(item.getSecond_team_name()));
                ctx.context.startActivity(intent);
            }
            break;

            case 2: // LiveMatchPagerAdapter
            {
                LiveMatchPagerAdapter ctx = (LiveMatchPagerAdapter) host;
                LiveMatchModel item = (LiveMatchModel) payload;
                Intent intent = new Intent(ctx.context, ContestCodeListActivity.class);
                intent.putExtra("mMatchId", item.getMatch_id());
                intent.putExtra("mMatchType", ctx.matchType);
                intent.putExtra("match_name", item.getFirst_team_name().concat(" vs ")
                        .concat(item.getSecond_team_name()));
                ctx.context.startActivity(intent);
            }
            break;

            case 3: // PrivateCodeAdapter
            {
                PrivateCodeAdapter ctx = (PrivateCodeAdapter) host;
                PrivateCodeModel item = (PrivateCodeModel) payload;
                // The contest code is copied as plain text under the clip label "coupon code",
                // then a short toast confirms the copy.
                ClipboardManager clipboard = (ClipboardManager) ctx.context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("coupon code", item.getContest_code());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ctx.context, "Contest code copied to clipboard", Toast.LENGTH_SHORT).show();
            }
            break;

            case 4: // PrivateCodeViewHolder
            {
                // The position is read from the holder when the tap happens rather than when the
                // row was bound, so the id taken from the adapter's items belongs to the row shown
                // now. The status "1" goes to the adapter's listener, which must be a
                // ContestCodeListActivity for the cast to pass.
                PrivateCodeAdapter.PrivateCodeViewHolder holder = (PrivateCodeAdapter.PrivateCodeViewHolder) host;
                PrivateCodeAdapter adapter = (PrivateCodeAdapter) payload;
                ((ContestCodeListActivity) adapter.listener).updateCodeStatus(((PrivateCodeModel) adapter.items.get(holder.getAdapterPosition())).getId(), "1");
            }
            break;
        }
    }
}
