/* Stand-in for the closed ovulation / basal body temperature algorithm libbbtalg (com.example.libbbtalg, vendor binary, not served): only what this app calls. */
package com.example.libbbtalg;

public class libOvulationDefine {

    public enum OVULATION_STATUS {
        MENSES_BEGIN, MENSES_PERIOD, MENSES_END, EASY_BEGIN, EASY_PERIOD, HARD_PERIOD, OVULATION_DAY, EASY_END
    }

    public enum CYCLE_STATUS {
        CYCLE_BEGIN, CYCLE_LOW, CYCLE_HIGH, CYCLE_END
    }

    public enum SLEEP_STATUS {
        SLEEP_GOOD, SLEEP_GENERAL, SLEEP_BAD
    }

    public enum MOOD_STATUS {
        MOOD_CALM, MOOD_HAPPY, MOOD_ANXIOUS, MOOD_SAD, MOOD_DEPRESSED, MOOD_FRET, MOOD_ANGER, MOOD_OTHER
    }

    public enum MUCUS_STATUS {
        MUCUS_INVALID, MUCUS_DRY, MUCUS_THICH, MUCUS_WIRE
    }

    public enum MUCUS_AMOUNT {
        MUCUS_NONE, MUCUS_LESS, MUCUS_NORMAL, MUCUS_MUCH
    }

    public enum DRINK_LEVEL {
        DRINK_NONE, DRINK_LITTLE, DRINK_TIPSY, DRINK_DRUNK
    }

    public enum EXERCISE_LEVEL {
        EXERCISE_NONE, EXERCISE_LITTLE, EXERCISE_LARGE
    }

    public enum ROOM_RECORD {
        ROOM_NONE, ROOM_DRUG, ROOM_RUBBER
    }

    public enum OVULATION_PAPER {
        OVULATION_INVALID, OVULATION_NEGATIVE, OVULATION_POSITIVE
    }

    public enum MENSES_SHOW_SWITCH {
        MENSES_SWITCH_HIDE, MENSES_BEGIN_SWITCH_OFF, MENSES_BEGIN_SWITCH_ON, MENSES_END_SWITCH_OFF, MENSES_END_SWITCH_ON
    }

    /**
     * Prediction for one day; times in seconds, temperatures in degC. A day the algorithm has not
     * predicted reads as the safe period at the start of a cycle.
     */
    public class OVULATION_DAY_INFO {
        public OVULATION_STATUS status = OVULATION_STATUS.HARD_PERIOD;
        public CYCLE_STATUS cycleStatus = CYCLE_STATUS.CYCLE_BEGIN;
        public long tempTimeStamp;
        public float bbtVal;
        public int dayNum;
        public int day2Ovulate;
        public int ovulationRate;
    }

    /** One night's temperature; time in seconds, temperatures in 0.01 degC. */
    public class BODY_TEMP {
        public long tempTimeStamp;
        public int bodySensor;
        public int envSensor1;
        public int envSensor2;
        public int bodyTemp;

        public void setVaule(long tempTimeStamp, int bodySensor, int envSensor1, int envSensor2, int bodyTemp) {
            this.tempTimeStamp = tempTimeStamp;
            this.bodySensor = bodySensor;
            this.envSensor1 = envSensor1;
            this.envSensor2 = envSensor2;
            this.bodyTemp = bodyTemp;
        }
    }

    public class MUCUS_INFO {
        public MUCUS_STATUS mucus_status;
        public MUCUS_AMOUNT mucus_amount;
    }

    /** What the user recorded for one day; time in seconds. drug is a bit set. */
    public class RELATED_INFO {
        public long tempTimeStamp;
        public int dayNum;
        public OVULATION_STATUS status;
        public CYCLE_STATUS cycleStatus;
        public boolean mensesBeginFlag;
        public boolean mensesEndFlag;
        public boolean ovulatedFlag;
        public boolean bbtSetFlag;
        public float bbtSetVal;
        public int setBytesFlag;
        public MUCUS_INFO mucus = new MUCUS_INFO();
        public ROOM_RECORD room;
        public OVULATION_PAPER paper;
        public SLEEP_STATUS sleep;
        public MOOD_STATUS mood;
        public EXERCISE_LEVEL exercise;
        public DRINK_LEVEL drink;
        public int drug;
    }

    /** Start values of a user's model; times in seconds. */
    public class INIT_INFO {
        public long lastMensesDay;
        public int mensesLen;
        public int cycleLen;
        public long sleepTime;
        public long wakeupTime;
    }

    public class ONE_CYCLE_DATA {
        public int cycleLen;
        public int mensesLen;
        public int ovulationDayNum;
        public int totalDay;
    }
}
