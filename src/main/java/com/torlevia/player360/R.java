package com.torlevia.player360;

public final class R {
    public static final class drawable {
        public static int ic_baseline_keyboard_arrow_up_24 = 2131231088;
        public static int ic_baseline_pause_24 = 2131231089;
        public static int ic_baseline_play_arrow_24 = 2131231090;
        public static int ic_check = 2131231101;
        public static int ic_chevron = 2131231103;
        public static int ic_mute = 2131231320;
        public static int ic_pause_big = 2131231329;
        public static int ic_play_big = 2131231338;
        public static int ic_unmute = 2131231358;
        public static int shape_circular_bg = 2131231608;
        public static int shape_round_bg = 2131231609;
    }

    public static final class id {
        public static int arrow_back = 2131427470;
        public static int arrow_up = 2131427471;
        public static int avartImage = 2131427479;
        public static int avartName = 2131427480;
        public static int back = 2131427484;
        public static int frame_channel = 2131427861;
        public static int lin_control = 2131428030;
        public static int mSeekbar = 2131428083;
        public static int mute_unmute_volume = 2131428273;
        public static int playSeekbar = 2131428459;
        public static int play_pause = 2131428460;
        public static int play_pause_big = 2131428461;
        public static int player_duration = 2131428480;
        public static int player_position = 2131428484;
        public static int progress = 2131428512;
        public static int recyclerView = 2131428530;
        public static int selectedFrame = 2131428576;
        public static int spherical_video_player = 2131428615;
        public static int title = 2131428696;
        public static int title_bold = 2131428699;
    }

    public static final class layout {
        public static int activity_sphere_player = 2131623992;
        public static int avatar_card = 2131624000;
    }

    public static final class raw {
        public static int video_fragment_shader = 2131952118;
        public static int video_vertex_shader = 2131952119;
    }

    public static final class style {
        public static int CustomAlertDialogStyle = 2132082993;
        public static int MyTheme = 2132083054;
    }
}
