/*
 * Fetches the current weather by city code through WeatherApi and parses it with WeatherPaser,
 * then checks that the home list tab shows the same temperature. request() turns the asynchronous
 * callback into a return value for the parser.
 */
package com.tj.tjweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.home.HomeListFragment;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.http.CallBack;
import com.tj.tjweather.bean.Weather;
import com.tj.tjweather.http.WeatherApi;
import com.tj.tjweather.http.WeatherPaser;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import server.AppStart;
import server.ServerTestBase;

/**
 * The current weather for the city code, from the server stand-in, on the home list tab.
 */
public class WeatherTest extends ServerTestBase {

    /**
     * Both callbacks set the answer, so the wait ends on failure too, and the parser is then
     * handed the "error: " text.
     */
    private String request(String cityCode) {
        AtomicReference<String> answer = new AtomicReference<>();
        WeatherApi.getCurrentWeatherByCityCode(cityCode, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                answer.set(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                answer.set("error: " + ex);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void currentWeatherOfTheCity() {
        // Confirms the app's host is the test server, so the request below reaches it.
        assertEquals(server.url(), TJBase.getInstance().getHost());
        // The known city answers with code1 "1", 18 degrees and its condition text.
        Weather weather = WeatherPaser.parseWeatherData(request("CHHN090501"));
        assertEquals("1", weather.getCode1());
        assertEquals("18", weather.getNow_temp());
        assertEquals("多云", weather.getNow_text());
        // an unknown city is refused, and the parser gives no weather
        assertNull(WeatherPaser.parseWeatherData(request("CHHN000000")));
    }

    @Test
    public void homeListShowsTheWeather() {
        MainActivity main = AppStart.toMain();
        AppStart.tab(main, 1);
        View home = AppStart.page(main, HomeListFragment.class).getView();
        TextView temperature = home.findViewById(R.id.tv_temperature);
        // The tab shows now_temp with a ℃ suffix, the same 18 the parser returned above.
        waitFor(() -> "18℃".equals(temperature.getText().toString()));
        // The weather icon must also be set, not just the text.
        assertNotNull(((ImageView) home.findViewById(R.id.iv_weather)).getDrawable());
    }
}
