package com.melvetia.abena.utils.model.response;

import com.google.gson.annotations.SerializedName;
import com.melvetia.abena.utils.model.weather.Weather;

import java.util.List;

/**
 * The forecast for a place (OpenWeatherMap "onecall" shape): the current temperature and one
 * entry per day, today first.
 */
public class OneCallResponse {
    @SerializedName("current")
    private Current current;
    @SerializedName("daily")
    private List<Daily> daily;

    public Current getCurrent() {
        return current;
    }

    public List<Daily> getDaily() {
        return daily;
    }

    public static class Current {
        @SerializedName("temp")
        private double temp;
        @SerializedName("weather")
        private List<Weather.Condition> weather;

        public double getTemp() {
            return temp;
        }

        public List<Weather.Condition> getWeather() {
            return weather;
        }
    }

    public static class Daily {
        @SerializedName("dt")
        private long dt;
        @SerializedName("temp")
        private Temp temp;
        @SerializedName("weather")
        private List<Weather.Condition> weather;

        public long getDt() {
            return dt;
        }

        public Temp getTemp() {
            return temp;
        }

        public List<Weather.Condition> getWeather() {
            return weather;
        }
    }

    /** Morning, day and evening temperatures. */
    public static class Temp {
        @SerializedName("morn")
        private double morn;
        @SerializedName("day")
        private double day;
        @SerializedName("eve")
        private double eve;

        public double getMorn() {
            return morn;
        }

        public double getDay() {
            return day;
        }

        public double getEve() {
            return eve;
        }
    }
}
