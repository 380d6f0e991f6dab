package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonElement;
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Courier (cargo) requests and store saturation. */
@RunWith(RobolectricTestRunner.class)
public class CargoTest {
    private final AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.backend.stop();
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void idle(int millis) throws Exception {
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Logs in a returning partner and lands on the orders board. */
    private KanbanActivity board(String email, String password) throws Exception {
        for (JsonElement p : runner.backend.state().getAsJsonArray("partners"))
            if (p.getAsJsonObject().get("email").getAsString().equals(email)) p.getAsJsonObject().addProperty("logged_in", true);
        runner.logInToBoard(email, password);
        assertEquals(KanbanActivity.class, runner.current.getClass());
        idle(1500);
        return (KanbanActivity) runner.current;
    }

    private <T extends Fragment> T shown(Class<T> type) throws Exception {
        waitFor(() -> find(type) != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : ((KanbanActivity) runner.current).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Opens the courier sheet from the board's cargo entry and its "request a courier" form. */
    private app.cargo2.CargoOrdersViewModel courierForm(KanbanActivity board) throws Exception {
        board.viewModel.getNavHeaderViewModel().openStoreList();
        app.cargo.CargoBottomSheet sheet = shown(app.cargo.CargoBottomSheet.class);
        sheet.viewModel.onRidesClicked();
        app.cargo2.CargoOrdersViewModel form = shown(app.cargo.CargoBottomSheet2.class).viewModel;
        form.onRequestRtClick();
        idle(300);
        return form;
    }

    /** Picks the board's first courier store in the form's spinner and fills the form's inputs as the user types them. */
    private void fillForm(app.cargo2.CargoOrdersViewModel form, String placeId) throws Exception {
        app.cargo.CargoBottomSheet2 sheet = shown(app.cargo.CargoBottomSheet2.class);
        java.lang.reflect.Field lazy = app.cargo.CargoBottomSheet2.class.getDeclaredField("binding$delegate");
        lazy.setAccessible(true);
        app.ui.binding.CancelOrderFullBinding b = (app.ui.binding.CancelOrderFullBinding) ((kotlin.Lazy<?>) lazy.get(sheet)).getValue();
        java.lang.reflect.Field spinner = app.ui.binding.CargoServicesBinding3.class.getDeclaredField("storeSpinner");
        spinner.setAccessible(true);
        ((android.widget.Spinner) spinner.get(b)).setSelection(1);
        b.totalValueInput.setText("Ana Diaz");
        b.cargoNameInput.setText("3001234567");
        b.cargoDetailInput.setText("Apto 301");
        b.cargoValueInput.setText("25000");
        form.setText("calle"); // typed in the address search sheet
        idle(700);
        form.fetchPlaceDetails(placeId); // the suggestion tapped
        idle(700);
    }

    @Test
    public void requestingACourierReachesTheBackend() throws Exception {
        KanbanActivity board = board("cocina@demo.example", "Cocina123");
        app.cargo2.CargoOrdersViewModel form = courierForm(board);
        fillForm(form, "pl-1");
        form.createRequest(); // "check coverage"
        idle(700);
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("PUT /api/rs-aliados-gateway/orders/partner/status/cargo/validate ")
                && r.contains("\"store_id\":2001")));
        assertEquals(runner.app.getString(R.string.cargo_coverage_granted), form.getGrantedMessage().get());
        form.onSendOrder();
        idle(700);
        com.google.gson.JsonArray cargo = runner.backend.state().getAsJsonArray("cargo_orders");
        assertEquals(2, cargo.size());
        assertEquals("Calle 53 # 13-40, Bogotá, Colombia", cargo.get(1).getAsJsonObject().get("client_address").getAsString());
        assertEquals("Ana Diaz", cargo.get(1).getAsJsonObject().get("client_name").getAsString());
    }

    @Test
    public void anAddressOutsideCoverageShowsTheOutOfCoverageMessage() throws Exception {
        KanbanActivity board = board("cocina@demo.example", "Cocina123");
        app.cargo2.CargoOrdersViewModel form = courierForm(board);
        fillForm(form, "pl-3");
        form.createRequest();
        idle(700);
        assertEquals(402, form.getCoverageStatus().get());
        assertEquals(runner.app.getString(R.string.cargo_out_of_coverage_title), form.getGrantedMessage().get());
        assertEquals(runner.app.getString(R.string.cargo_out_of_coverage_description), form.getCoverageMessage().get());
    }

    @Test
    public void applyingASaturationReachesTheBackend() throws Exception {
        KanbanActivity board = board("cocina@demo.example", "Cocina123");
        board.viewModel.getNavHeaderViewModel().getSaturationClick().run(); // the board's saturation entry
        app.home.StoreSaturationViewModel sheet = shown(dialogs.SaturationBottomSheet.class).viewModel;
        idle(700);
        for (app.data.model.DataListItem store : sheet.getStoreItems().blockingFirst())
            ((app.home.StoreViewModel2) store).onItemClick(); // only the active store 2001 takes the click
        idle(300);
        app.home.SaturationTypeViewModel high = null;
        for (app.data.model.ItemActions level : sheet.getStoreActions().blockingFirst())
            if (((app.home.SaturationTypeViewModel) level).getData().getSaturationState() == SaturationState.HIGH_DEMAND)
                high = (app.home.SaturationTypeViewModel) level;
        high.onPrimaryAction();
        high.getSaturationTimeDelayedOperationViewModels().blockingFirst().get(0).onPrimaryAction(); // "10 extra minutes"
        high.getSaturationTimeViewModels().blockingFirst().get(1).onPrimaryAction(); // "40 minutes"
        sheet.onDemandConfirmed(); // "apply"
        idle(1000);
        assertTrue(runner.backend.requests().contains("POST /api/rs-aliados-gateway/groot/partners/stores/saturation/create-demand-history "
                + "{\"store_id\":2001,\"current_severity\":\"REGULAR_DEMAND\",\"next_severity\":\"HIGH_DEMAND\",\"ttl\":40}"));
        assertEquals(null, find(dialogs.SaturationBottomSheet.class));
        assertEquals(SaturationState.HIGH_DEMAND, board.viewModel.getNavHeaderViewModel().getCurrentSaturation().get());
    }
}
