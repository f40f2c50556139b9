package com.melvetia.abena.utils.model.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Current weather at a place (OpenWeatherMap "weather" shape): the place, the conditions and the
 * temperature.
 */
public class Weather {
    @SerializedName("name")
    private String name;
    @SerializedName("weather")
    private List<Condition> weather;
    @SerializedName("main")
    private Main main;

    public String getName() {
        return name;
    }

    public List<Condition> getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    /** One condition: its group ("Clear", "Clouds", "Rain" ...) and description. */
    public static class Condition {
        @SerializedName("main")
        private String main;
        @SerializedName("description")
        private String description;

        public String getMain() {
            return main;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class Main {
        @SerializedName("temp")
        private double temp;

        public double getTemp() {
            return temp;
        }
    }
}
