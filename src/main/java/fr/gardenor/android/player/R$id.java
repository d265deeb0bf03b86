package fr.gardenor.android.player;

/**
 * These are IDs of views in the player layouts. Looking one up with findViewById returns null
 * unless the inflated layout contains a view with that ID.
 */
public final class R$id {
        public static final int webediads_exo_player_video_view = 2131363169;
        public static final int webediads_player_additional_layer_container = 2131363170;
        public static final int webediads_player_auto_play_btn = 2131363171;
        public static final int webediads_player_backward_btn = 2131363172;
        public static final int webediads_player_close_button = 2131363173;
        public static final int webediads_player_expand_btn = 2131363174;
        public static final int webediads_player_floating_mode_btn = 2131363175;
        public static final int webediads_player_floating_text = 2131363176;
        public static final int webediads_player_footer_extra_buttons = 2131363177;
        public static final int webediads_player_footer_video = 2131363178;
        public static final int webediads_player_forward_btn = 2131363179;
        public static final int webediads_player_header_video = 2131363180;
        /**
         * The languet IDs cover one container and its countdown, picture, text container and title
         * children. Code that fills one of them expects the others in the same layout.
         */
        public static final int webediads_player_languet_container = 2131363181;
        public static final int webediads_player_languet_countdown = 2131363182;
        public static final int webediads_player_languet_picture = 2131363183;
        public static final int webediads_player_languet_text_container = 2131363184;
        public static final int webediads_player_languet_title = 2131363185;
        public static final int webediads_player_length_text = 2131363186;
        public static final int webediads_player_like_btn = 2131363187;
        public static final int webediads_player_loading_cancel_button = 2131363188;
        public static final int webediads_player_loading_layout = 2131363189;
        public static final int webediads_player_loading_progressbar = 2131363190;
        public static final int webediads_player_loading_screen = 2131363191;
        public static final int webediads_player_media_route_buttonn = 2131363192;
        public static final int webediads_player_menu_extra_items_container = 2131363193;
        public static final int webediads_player_menu_items_container = 2131363194;
        public static final int webediads_player_next_video = 2131363195;
        public static final int webediads_player_next_video_img = 2131363196;
        public static final int webediads_player_next_video_remaining_text = 2131363197;
        public static final int webediads_player_next_video_text = 2131363198;
        public static final int webediads_player_next_video_title_text = 2131363199;
        public static final int webediads_player_play_btn = 2131363200;
        /**
         * The preroll IDs belong to the ad overlay: call to action, close button, countdown and
         * remaining time. The main video controls use the other IDs.
         */
        public static final int webediads_player_preroll_call_to_action = 2131363201;
        public static final int webediads_player_preroll_close_button = 2131363202;
        public static final int webediads_player_preroll_countdown_container = 2131363203;
        public static final int webediads_player_preroll_end_trailer = 2131363204;
        public static final int webediads_player_preroll_remaining_time_text = 2131363206;
        public static final int webediads_player_preroll_remaining_time_to_close = 2131363207;
        public static final int webediads_player_quality_btn = 2131363208;
        public static final int webediads_player_quality_chooser_container = 2131363209;
        public static final int webediads_player_remaining_time_text = 2131363210;
        public static final int webediads_player_seekBar = 2131363211;
        public static final int webediads_player_share_btn = 2131363212;
        public static final int webediads_player_title_position_1 = 2131363213;
        public static final int webediads_player_video_main_header_footer = 2131363214;
        public static final int webediads_player_video_preroll_header_footer = 2131363215;
        public static final int webediads_player_video_view_container = 2131363216;
    }
