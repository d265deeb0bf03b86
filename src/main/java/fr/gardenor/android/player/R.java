package fr.gardenor.android.player;

/**
 * Resource ids of the player library. The values are pinned to the same numbers in
 * res/values/public.xml, so they match the app's resources.
 */
public final class R {

    /**
     * This holds an attribute resource ID, not the style itself. It is resolved against the current
     * theme. Attrs cannot be pinned (aapt keeps attr as the first type, 0x7f01), so the id is read
     * from the mediarouter library's R.
     */
    public static final class attr {
        public static final int mediaRouteButtonStyle = androidx.mediarouter.R.attr.mediaRouteButtonStyle;
    }

    /**
     * These are IDs of boolean resources. The resolved values can differ by device configuration.
     */
    public static final class bool {
        public static final int webediads_player_is_TV = 2131034137;
        public static final int webediads_player_is_tablet = 2131034138;
    }

    /**
     * These are resource IDs, not color values. Resolve them through Resources or ContextCompat before
     * use.
     */
    public static final class color {
        public static final int webediads_player_action_bar_color_background = 2131100071;
        public static final int webediads_player_auto_play_accent_color = 2131100072;
        public static final int webediads_player_autoplay_remaining_progress_color = 2131100073;
        public static final int webediads_player_close_button_color = 2131100075;
        public static final int webediads_player_color_seek_bar_background = 2131100076;
        public static final int webediads_player_color_seek_bar_progress = 2131100077;
        public static final int webediads_player_color_seek_bar_secondary_progress = 2131100078;
        /**
         * The icon, layer and thumb colors come in normal and pressed pairs. Changing one of a
         * pair without the other makes the pressed state look inconsistent.
         */
        public static final int webediads_player_control_color = 2131100079;
        public static final int webediads_player_icons_color_normal = 2131100081;
        public static final int webediads_player_icons_color_pressed = 2131100082;
        public static final int webediads_player_layer_color_normal = 2131100083;
        public static final int webediads_player_layer_color_pressed = 2131100084;
        public static final int webediads_player_loading_screen_background_color = 2131100087;
        public static final int webediads_player_loading_screen_text_color = 2131100088;
        public static final int webediads_player_remaining_time_color = 2131100090;
        public static final int webediads_player_thumb_color_normal = 2131100092;
        public static final int webediads_player_thumb_color_pressed = 2131100093;
        public static final int webediads_player_time_text_color = 2131100094;
        public static final int webediads_player_title_color = 2131100095;
    }

    /**
     * These are IDs of dimension resources, not sizes. Read them at runtime to get density-scaled
     * pixels.
     */
    public static final class dimen {
        public static final int webediads_player_autoplay_remaining_icon_inner_size = 2131165919;
        public static final int webediads_player_autoplay_remaining_icon_size = 2131165920;
        public static final int webediads_player_padding_top_bottom = 2131165930;
        public static final int webediads_player_right_drawer_width = 2131165943;
        public static final int webediads_player_toolbar_button_height = 2131165944;
        public static final int webediads_player_toolbar_button_padding_top_bottom = 2131165945;
    }

    /**
     * These are drawable resource IDs.
     */
    public static final class drawable {
        public static final int ic_play_arrow_white_24dp = 2131231364;
        public static final int webediads_player_bt_pause_off = 2131231667;
        public static final int webediads_player_bt_play_off = 2131231668;
        public static final int webediads_player_knob_off = 2131231673;
        public static final int webediads_player_knob_on = 2131231674;
        public static final int webediads_player_quality_bg_pressed = 2131231680;
        public static final int webediads_player_seekbar_drawable = 2131231681;

        /**
         * The class holds only constants, and the private constructor prevents it from being
         * instantiated.
         */
        private drawable() {
        }
    }

    /**
     * These are IDs of views in the player layouts. Looking one up with findViewById returns null
     * unless the inflated layout contains a view with that ID.
     */
    public static final class id {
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

    public static final class integer {
        /**
         * This is the ID of an integer resource, not the remaining time itself. Resolve it with
         * getInteger.
         */
        public static final int webediads_player_auto_play_remaining_time = 2131427397;
    }

    public static final class layout {
        /**
         * These are layout resource IDs, passed to an inflater to build the view hierarchy.
         */
        public static final int ima_cancel_button = 2131558584;
        public static final int webediads_player_loading_screen = 2131558833;
        public static final int webediads_player_main_fragment = 2131558834;
        public static final int webedias_player_quality_card = 2131558839;
    }

    public static final class plurals {
        /**
         * This is a plurals resource. It is looked up with a quantity, so the wording follows the
         * count.
         */
        public static final int webediads_player_remaining_time = 2131755027;
    }

    public static final class string {
        /**
         * These are IDs of string resources. The text is resolved at runtime for the current
         * locale.
         */
        public static final int webediads_player_default_postroll_message = 2131887133;
        public static final int webediads_player_more_infos = 2131887135;
        public static final int webediads_player_now_watching = 2131887136;
        public static final int webediads_player_remaining_time_first_part = 2131887139;
    }

    public static final class style {
        /**
         * This is a style resource ID. Pass it wherever a theme ID is expected.
         */
        public static final int Theme_MediaRouter = 2131952274;
    }

    public static final class styleable {
        /**
         * These are the attribute IDs read when styling the button (the mediarouter library's own
         * array, as the attrs are not pinned). Their order fixes the indexes below.
         */
        public static final int[] MediaRouteButton = androidx.mediarouter.R.styleable.MediaRouteButton;
        /**
         * This is an index into MediaRouteButton: 2, its third entry.
         */
        public static final int MediaRouteButton_externalRouteEnabledDrawable =
                androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable;
    }
}
