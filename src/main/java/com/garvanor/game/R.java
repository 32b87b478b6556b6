package com.garvanor.game;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static final int staticSplashScreenBackgroundColor = 2130771968;
    }
    public static final class dimen {
        private dimen() {}
        public static final int activity_horizontal_margin = 2130837504;
    }
    public static final class drawable {
        private drawable() {}
        public static final int ic_launcher = 2130903040;
        public static final int pgame_privacy_border = 2130903041;
        public static final int pgame_privacy_btn = 2130903042;
    }
    public static final class id {
        private id() {}
        public static final int pgame_chat_message = 2130968576;
        public static final int pgame_chat_ok = 2130968577;
        public static final int pgame_chat_title = 2130968578;
        public static final int pgame_pri_agree = 2130968579;
        public static final int pgame_pri_disagree = 2130968580;
        public static final int pgame_pri_message = 2130968581;
        public static final int pgame_pri_title = 2130968582;
        public static final int unitySurfaceView = 2130968583;
    }
    public static final class layout {
        private layout() {}
        public static final int pgame_chat_show = 2131034112;
        public static final int pgame_privacy_show = 2131034113;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int app_icon = 2131099648;
        public static final int app_icon_round = 2131099649;
    }
    public static final class string {
        private string() {}
        public static final int FreeformWindowOrientation_landscape = 2131165184;
        public static final int FreeformWindowOrientation_portrait = 2131165185;
        public static final int FreeformWindowSize_maximize = 2131165186;
        public static final int FreeformWindowSize_phone = 2131165187;
        public static final int FreeformWindowSize_tablet = 2131165188;
        public static final int app_name = 2131165189;
        public static final int com_game_channel = 2131165190;
        public static final int com_game_chat_id = 2131165191;
        public static final int com_game_name = 2131165192;
        public static final int com_game_pvc = 2131165193;
        public static final int com_game_token = 2131165194;
        public static final int com_game_version = 2131165195;
        public static final int com_pakage_num = 2131165196;
        public static final int domain_host = 2131165197;
        public static final int game_view_content_description = 2131165198;
        public static final int pgame_sdk_error_default = 2131165199;
        public static final int qy_game_id = 2131165200;
    }
    public static final class style {
        private style() {}
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int BaseUnityTheme = 2131230722;
        public static final int UnityThemeSelector = 2131230723;
        public static final int UnityThemeSelector_Translucent = 2131230724;
        public static final int pgame_privacy_style = 2131230725;
    }
}
