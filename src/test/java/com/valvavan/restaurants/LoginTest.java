package com.valvavan.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import login.LoginViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final AppRunner runner = new AppRunner();
    private LoginViewModel viewModel;

    @Before
    public void openLogin() throws Exception {
        runner.stopAt = LoginActivity.class;
        runner.launch(10000);
        runner.follow(500); // the country list arrives
        viewModel = ((LoginActivity) runner.current).viewModel;
    }

    @After
    public void stop() {
        runner.backend.stop();
    }

    private void logIn(String email, String password) throws Exception {
        viewModel.getCountryIndexFlow().accept(1);
        viewModel.getEmail().setValue(email);
        viewModel.getPassword().setValue(password);
        viewModel.onSubmitClick();
    }

    @Test
    public void seededAccountLandsOnTheOrdersBoard() throws Exception {
        logIn("cocina@demo.example", "Cocina123");
        Intent next = runner.nextStarted(10000);
        assertEquals(KanbanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.contains("cocina@demo.example")));
    }

    @Test
    public void wrongPasswordShowsTheAppsMessage() throws Exception {
        logIn("cocina@demo.example", "wrong");
        runner.stopAt = null;
        runner.follow(3000);
        assertEquals(LoginActivity.class, runner.current.getClass());
        assertEquals(runner.app.getString(R.string.error_unauthorized), viewModel.getErrorMessage().getValue());
    }

    @Test
    public void unreachableBackendShowsTheConnectionMessage() throws Exception {
        runner.backend.stop();
        logIn("cocina@demo.example", "Cocina123");
        runner.stopAt = null;
        runner.follow(3000);
        assertEquals(LoginActivity.class, runner.current.getClass());
        assertEquals(runner.app.getString(R.string.error_connection), viewModel.getErrorMessage().getValue());
    }

    @Test
    public void chosenCountryIsResolvedAndLoggedInto() throws Exception {
        viewModel.getCountryIndexFlow().accept(2); // Mexico: the list is sorted, under a "select" row
        viewModel.getEmail().setValue("pizza@demo.example");
        viewModel.getPassword().setValue("Pizza123");
        viewModel.onSubmitClick();
        Intent next = runner.nextStarted(10000);
        assertEquals(KanbanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(runner.backend.requests().contains("GET /api/location/resolve-country?lat=19.432608000000&lng=-99.133209000000"));
        assertTrue(runner.backend.requests().stream().anyMatch(r -> r.startsWith("POST /api/rs-aliados-gateway/login?country=MX ")));
        android.content.SharedPreferences city = runner.app.getSharedPreferences("CITYSPREFERENCES", android.content.Context.MODE_PRIVATE);
        assertEquals("MX", city.getString("myCityCode", ""));
        assertEquals("+52", city.getString("phonePrefix", ""));
    }
}
