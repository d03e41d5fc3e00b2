/*
 * Binds a motor-sport circuit card. It loads the circuit map into a drawee view through
 * LinkUtils.loadImageOrSvg and fills a nested RecyclerView with legend entries. The legend comes
 * from one of two typed-array resources chosen by the item's section. Each array entry becomes a
 * LEGEND_MOTOR NewsVO carrying only its resource id, and all of them go to a new CoverRowAdapter.
 * The constructor and accept both cast the AppComponent to NetworkComponent.
 */
package app.live.holders;

import android.content.res.TypedArray;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import app.matchcard.ItemCallback;
import app.newsdetail.model.NewsVO;
import app.ads.AdLogger;
import app.share.KeyValueStore;
import app.util.AppUtils;
import app.interop.LinkUtils;
import network.AppComponent;
import network.NetworkComponent;
import news.cover.CoverRowAdapter;

import java.util.ArrayList;
import java.util.List;

public final class OnliveMotorHolder extends RecyclerView.ViewHolder implements ItemCallback<NewsVO> {

    public final KeyValueStore adapterFactory;

    public final FragmentManager fragmentManager;

    public final AppComponent mediaProvider;
    public final SimpleDraweeView circuitImage;
    public final RecyclerView legendContainer;

    public OnliveMotorHolder(View itemView, AppComponent provider, FragmentManager fmt) {

        super(itemView);

        this.circuitImage = itemView.findViewById(R.id.onlive_motor__image__map);
        this.legendContainer = itemView.findViewById(R.id.onlive_motor__list__legend);
        this.fragmentManager = fmt;
        this.mediaProvider = provider;
        // The provider must be a NetworkComponent, otherwise this cast throws ClassCastException
        // when the holder is created.
        NetworkComponent component = (NetworkComponent) provider;
        AdLogger adLogger = component.adLoggerProvider.get();
        KeyValueStore store = component.storageModule.provideKeyValueStore();
        AppUtils.requireNonNullReturn(store);
        this.adapterFactory = store;
    }

    @Override
    public void accept(NewsVO vo) {

        String imgUrl = vo.getImageUrl();
        LinkUtils.loadImageOrSvg(this.circuitImage, imgUrl, true, ((NetworkComponent) this.mediaProvider).getPictureDrawableGlide());
        String section = vo.getSection();
        // Only a section equal to "Motociclismo", ignoring case, selects the moto legend. Any
        // other value, including null, selects the Formula One array, since equalsIgnoreCase
        // returns false for a null argument.
        this.fillLegend("Motociclismo".equalsIgnoreCase(section));
    }

    private void fillLegend(boolean moto) {

        List<NewsVO> items = new ArrayList<>();
        // Every resource id is read inside the loop before recycle is called. A TypedArray must
        // not be used after it is recycled.
        TypedArray array = itemView.getContext().getResources().obtainTypedArray(moto ? es.braratra.comments.R.array.legend_moto : es.braratra.comments.R.array.legend_formula_one);
        for (int i = 0; i < array.length(); i++) {
            NewsVO ic = new NewsVO(NewsViewTypeEnum.LEGEND_MOTOR);
            // Entries that are not resource references yield the default 0, which
            // MotorLegendHolder ignores.
            ic.setResourceId(array.getResourceId(i, 0));
            items.add(ic);
        }
        array.recycle();

        // Each bind builds a new adapter and replaces the previous one on the legend list.
        CoverRowAdapter adapter = new CoverRowAdapter(items, this.mediaProvider, this.fragmentManager);
        this.legendContainer.setAdapter(adapter);
    }
}
