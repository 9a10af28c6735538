package tips;

import com.mirotra.customer.core.order.network.dtos.TipDto;

import java.util.List;

/** The tips a store offers, the chosen one marked. */
public class TipsData {
    public final List<TipDto> tips;

    public TipsData(List<TipDto> tips) {
        this.tips = tips;
    }
}
