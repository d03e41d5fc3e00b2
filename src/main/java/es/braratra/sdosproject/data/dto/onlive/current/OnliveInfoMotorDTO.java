package es.braratra.sdosproject.data.dto.onlive.current;

import java.util.ArrayList;
import java.util.List;

/**
 * A motor event's live information as the feeds give it (OnliveInfoMotorDeserialize): its circuit
 * and its sessions, one OnliveInfoMotorItemDTO each.
 */
public class OnliveInfoMotorDTO {

    private String circuitId;

    private transient List<OnliveInfoMotorItemDTO> items = new ArrayList<>();

    public final String getCircuitId() {
        return circuitId;
    }

    public final List<OnliveInfoMotorItemDTO> getItems() {
        return items;
    }

    public final void setItems(List<OnliveInfoMotorItemDTO> items) {
        this.items = items;
    }
}
