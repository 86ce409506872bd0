package com.sollera.link720;

public final class R {
  public static final class anim {
    public static final int fade_in=0x7f040000;
    public static final int fade_out=0x7f040001;
    public static final int setup_mainmenu_in=0x7f040002;
    public static final int setup_mainmenu_out=0x7f040003;
    public static final int setup_submenu_in=0x7f040004;
    public static final int setup_submenu_out=0x7f040005;
  }
  public static final class array {
    public static final int burst_values=0x7f070009;
    public static final int setting_awb_list=0x7f070000;
    public static final int setting_awb_list_values=0x7f07000a;
    public static final int setting_burst_interval_fps=0x7f07000b;
    public static final int setting_burst_interval_list=0x7f070001;
    public static final int setting_burst_interval_list_values=0x7f07000c;
    public static final int setting_burst_list=0x7f070002;
    public static final int setting_burst_list_shots=0x7f07000d;
    public static final int setting_burst_list_values=0x7f07000e;
    public static final int setting_cap_timescape_duration_list=0x7f070003;
    public static final int setting_cap_timescape_duration_list_values=0x7f07000f;
    public static final int setting_cap_timescape_interval_list=0x7f070004;
    public static final int setting_cap_timescape_interval_list_values=0x7f070010;
    public static final int setting_datestamp_list=0x7f070005;
    public static final int setting_datestamp_list_values=0x7f070011;
    public static final int setting_delaytime_list_values=0x7f070012;
    public static final int setting_power_supply_list=0x7f070006;
    public static final int setting_power_supply_list_values=0x7f070013;
    public static final int setting_vid_timescape_duration_list=0x7f070007;
    public static final int setting_vid_timescape_duration_list_values=0x7f070014;
    public static final int setting_vid_timescape_interval_list=0x7f070008;
    public static final int setting_vid_timescape_interval_list_values=0x7f070015;
  }
  public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
        public static final int buttonSize=0x7f010007;
        public static final int circleCrop=0x7f010004;
        public static final int colorScheme=0x7f010008;
        public static final int imageAspectRatio=0x7f010003;
        public static final int imageAspectRatioAdjust=0x7f010002;
        public static final int roundHeight=0x7f010006;
        public static final int roundWidth=0x7f010005;
        public static final int scopeUris=0x7f010009;
  }
  public static final class color {
    public static final int author_text=0x7f0a0008;
    public static final int black=0x7f0a0009;
    public static final int black_overlay=0x7f0a000a;
    public static final int blue=0x7f0a000b;
    public static final int bright_foreground_light=0x7f0a000c;
    public static final int bright_foreground_light_disabled=0x7f0a000d;
    public static final int bright_foreground_light_inverse=0x7f0a000e;
    public static final int cambridge_blue=0x7f0a000f;
    public static final int charcoal_gray=0x7f0a0010;
    public static final int common_google_signin_btn_text_dark=0x7f0a0035;
    public static final int common_google_signin_btn_text_dark_default=0x7f0a0000;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f0a0001;
    public static final int common_google_signin_btn_text_dark_focused=0x7f0a0002;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f0a0003;
    public static final int common_google_signin_btn_text_light=0x7f0a0036;
    public static final int common_google_signin_btn_text_light_default=0x7f0a0004;
    public static final int common_google_signin_btn_text_light_disabled=0x7f0a0005;
    public static final int common_google_signin_btn_text_light_focused=0x7f0a0006;
    public static final int common_google_signin_btn_text_light_pressed=0x7f0a0007;
    public static final int common_google_signin_btn_tint=0x7f0a0037;
    public static final int dark_gray=0x7f0a0011;
    public static final int dim_foreground_light=0x7f0a0012;
    public static final int dim_foreground_light_disabled=0x7f0a0013;
    public static final int dim_foreground_light_inverse=0x7f0a0014;
    public static final int dim_foreground_light_inverse_disabled=0x7f0a0015;
    public static final int face_bg=0x7f0a0016;
    public static final int frame_button_text_nor=0x7f0a0017;
    public static final int frame_button_text_select=0x7f0a0018;
    public static final int full_transparent=0x7f0a0019;
    public static final int gold=0x7f0a001a;
    public static final int gray=0x7f0a001b;
    public static final int grayslate=0x7f0a001c;
    public static final int graywhite=0x7f0a001d;
    public static final int green=0x7f0a001e;
    public static final int greyish_white=0x7f0a001f;
    public static final int half_transparent=0x7f0a0020;
    public static final int head_text=0x7f0a0021;
    public static final int lemonyellow=0x7f0a0022;
    public static final int lightblue=0x7f0a0023;
    public static final int lightgray=0x7f0a0024;
    public static final int listitem_black=0x7f0a0025;
    public static final int listitem_blue=0x7f0a0026;
    public static final int listitem_gray=0x7f0a0027;
    public static final int listitem_green=0x7f0a0028;
    public static final int listitem_greenyellow=0x7f0a0029;
    public static final int listitem_transparent=0x7f0a002a;
    public static final int listitem_white=0x7f0a002b;
    public static final int listitem_yellow=0x7f0a002c;
    public static final int orange=0x7f0a002d;
    public static final int pink=0x7f0a002e;
    public static final int purple=0x7f0a002f;
    public static final int red=0x7f0a0030;
    public static final int setting_mainmenu_overlay=0x7f0a0031;
    public static final int setting_overlay=0x7f0a0032;
    public static final int white=0x7f0a0033;
    public static final int yellow=0x7f0a0034;
  }
  public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int space_1=0x7f080002;
        public static final int space_10=0x7f080003;
        public static final int space_11=0x7f080004;
        public static final int space_12=0x7f080005;
        public static final int space_13=0x7f080006;
        public static final int space_14=0x7f080007;
        public static final int space_15=0x7f080008;
        public static final int space_16=0x7f080009;
        public static final int space_17=0x7f08000a;
        public static final int space_18=0x7f08000b;
        public static final int space_19=0x7f08000c;
        public static final int space_2=0x7f08000d;
        public static final int space_20=0x7f08000e;
        public static final int space_21=0x7f08000f;
        public static final int space_22=0x7f080010;
        public static final int space_23=0x7f080011;
        public static final int space_24=0x7f080012;
        public static final int space_25=0x7f080013;
        public static final int space_26=0x7f080014;
        public static final int space_27=0x7f080015;
        public static final int space_28=0x7f080016;
        public static final int space_29=0x7f080017;
        public static final int space_3=0x7f080018;
        public static final int space_30=0x7f080019;
        public static final int space_4=0x7f08001a;
        public static final int space_5=0x7f08001b;
        public static final int space_6=0x7f08001c;
        public static final int space_7=0x7f08001d;
        public static final int space_8=0x7f08001e;
        public static final int space_9=0x7f08001f;
        public static final int text_size_10=0x7f080020;
        public static final int text_size_11=0x7f080021;
        public static final int text_size_12=0x7f080022;
        public static final int text_size_13=0x7f080023;
        public static final int text_size_14=0x7f080024;
        public static final int text_size_15=0x7f080025;
        public static final int text_size_16=0x7f080026;
        public static final int text_size_17=0x7f080027;
        public static final int text_size_18=0x7f080028;
        public static final int text_size_19=0x7f080029;
        public static final int text_size_20=0x7f08002a;
        public static final int text_size_21=0x7f08002b;
        public static final int text_size_22=0x7f08002c;
        public static final int text_size_23=0x7f08002d;
        public static final int text_size_24=0x7f08002e;
        public static final int text_size_25=0x7f08002f;
        public static final int text_size_26=0x7f080030;
        public static final int text_size_27=0x7f080031;
        public static final int text_size_28=0x7f080032;
        public static final int text_size_29=0x7f080033;
        public static final int text_size_30=0x7f080034;
        public static final int text_size_31=0x7f080035;
        public static final int text_size_32=0x7f080036;
        public static final int text_size_7=0x7f080037;
        public static final int text_size_8=0x7f080038;
        public static final int text_size_9=0x7f080039;
  }
  public static final class drawable {
    public static final int action_about=0x7f020000;
    public static final int actionbar_add_icon=0x7f020001;
    public static final int actionbar_more_icon=0x7f020002;
    public static final int add=0x7f020003;
    public static final int add_slot=0x7f020004;
    public static final int addcamicon=0x7f020005;
    public static final int after_play=0x7f020006;
    public static final int awb_auto=0x7f020007;
    public static final int awb_cloudy=0x7f020008;
    public static final int awb_daylight=0x7f020009;
    public static final int awb_fluoresecent=0x7f02000a;
    public static final int awb_incadescent=0x7f02000b;
    public static final int back=0x7f02000c;
    public static final int background=0x7f02000d;
    public static final int background_gray=0x7f02000e;
    public static final int backscreen=0x7f02000f;
    public static final int battery_0=0x7f020010;
    public static final int battery_1=0x7f020011;
    public static final int battery_2=0x7f020012;
    public static final int battery_3=0x7f020013;
    public static final int battery_4=0x7f020014;
    public static final int before_play=0x7f020015;
    public static final int bg_view=0x7f020016;
    public static final int bg_white_box=0x7f020017;
    public static final int bpush_gray_logo=0x7f020018;
    public static final int bpush_list_item_bg=0x7f020019;
    public static final int bpush_message_prompt=0x7f02001a;
    public static final int bpush_return_btn=0x7f02001b;
    public static final int bpush_top_bg=0x7f02001c;
    public static final int btn_back=0x7f02001d;
    public static final int btn_back_right=0x7f02001e;
    public static final int btn_delete=0x7f02001f;
    public static final int btn_download=0x7f020020;
    public static final int btn_next=0x7f020021;
    public static final int btn_next_h=0x7f020022;
    public static final int btn_pause=0x7f020023;
    public static final int btn_play=0x7f020024;
    public static final int btn_previous=0x7f020025;
    public static final int btn_previous_h=0x7f020026;
    public static final int btn_selftimer=0x7f020027;
    public static final int btn_selftimer_10n=0x7f020028;
    public static final int btn_selftimer_n=0x7f020029;
    public static final int btn_selftimer_n_focus=0x7f02002a;
    public static final int btn_shared_bg=0x7f02002b;
    public static final int button=0x7f02002c;
    public static final int button_drawable=0x7f02002d;
    public static final int button_press=0x7f02002e;
    public static final int camera=0x7f02002f;
    public static final int camera_capture_focus=0x7f020030;
    public static final int camera_connected=0x7f020031;
    public static final int camera_disconnect=0x7f020032;
    public static final int camera_off=0x7f020033;
    public static final int camera_on=0x7f020034;
    public static final int camera_sel=0x7f020035;
    public static final int camera_start=0x7f020036;
    public static final int camera_start_disabled=0x7f020037;
    public static final int camera_toggle_focus=0x7f020038;
    public static final int cancel=0x7f020039;
    public static final int cancel_all=0x7f02003a;
    public static final int cancel_task=0x7f02003b;
    public static final int capture_delay_btn=0x7f02003c;
    public static final int capture_toggle_btn_off=0x7f02003d;
    public static final int capture_toggle_btn_on=0x7f02003e;
    public static final int circle=0x7f02003f;
    public static final int color_progress=0x7f020040;
    public static final int common_full_open_on_phone=0x7f020041;
    public static final int common_google_signin_btn_icon_dark=0x7f020042;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f020043;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f020044;
    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f020045;
    public static final int common_google_signin_btn_icon_disabled=0x7f020046;
    public static final int common_google_signin_btn_icon_light=0x7f020047;
    public static final int common_google_signin_btn_icon_light_focused=0x7f020048;
    public static final int common_google_signin_btn_icon_light_normal=0x7f020049;
    public static final int common_google_signin_btn_icon_light_normal_background=0x7f02004a;
    public static final int common_google_signin_btn_text_dark=0x7f02004b;
    public static final int common_google_signin_btn_text_dark_focused=0x7f02004c;
    public static final int common_google_signin_btn_text_dark_normal=0x7f02004d;
    public static final int common_google_signin_btn_text_dark_normal_background=0x7f02004e;
    public static final int common_google_signin_btn_text_disabled=0x7f02004f;
    public static final int common_google_signin_btn_text_light=0x7f020050;
    public static final int common_google_signin_btn_text_light_focused=0x7f020051;
    public static final int common_google_signin_btn_text_light_normal=0x7f020052;
    public static final int common_google_signin_btn_text_light_normal_background=0x7f020053;
    public static final int connect_button=0x7f020054;
    public static final int connected_sign=0x7f020055;
    public static final int continuous_shot_1=0x7f020056;
    public static final int continuous_shot_2=0x7f020057;
    public static final int continuous_shot_3=0x7f020058;
    public static final int delete=0x7f020059;
    public static final int dialog_background=0x7f02005a;
    public static final int dialog_line=0x7f02005b;
    public static final int direction_down_arrow=0x7f02005c;
    public static final int direction_left_arrow=0x7f02005d;
    public static final int direction_right_arrow=0x7f02005e;
    public static final int direction_up_arrow=0x7f02005f;
    public static final int disconnected_sign=0x7f020060;
    public static final int down=0x7f020061;
    public static final int down_arrow=0x7f020062;
    public static final int down_arrow_down=0x7f020063;
    public static final int down_drawable=0x7f020064;
    public static final int down_press=0x7f020065;
    public static final int empty_photo=0x7f020066;
    public static final int file_mgr_btn=0x7f020067;
    public static final int flag_timelapse_capture=0x7f020068;
    public static final int flag_timelapse_video=0x7f020069;
    public static final int frame=0x7f02006a;
    public static final int ftp_switch_showstyle_toggle=0x7f02006b;
    public static final int fullscreen=0x7f02006c;
    public static final int fullscreentest=0x7f02006d;
    public static final int fullscreentwo=0x7f02006e;
    public static final int googleg_disabled_color_18=0x7f02006f;
    public static final int googleg_standard_color_18=0x7f020070;
    public static final int head=0x7f020071;
    public static final int head_trans=0x7f020072;
    public static final int hotspot=0x7f020073;
    public static final int ic_action_youku=0x7f020074;
    public static final int ic_action_youtube=0x7f020075;
    public static final int ic_delete=0x7f020076;
    public static final int ic_download=0x7f020077;
    public static final int ic_downloads=0x7f020078;
    public static final int ic_effect_list=0x7f020079;
    public static final int ic_effect_list_press=0x7f02007a;
    public static final int ic_image=0x7f02007b;
    public static final int ic_image_focus=0x7f02007c;
    public static final int ic_launcher=0x7f02007d;
    public static final int ic_select=0x7f02007e;
    public static final int icatch_launcher=0x7f02007f;
    public static final int icon_list_image=0x7f020080;
    public static final int id=0x7f020081;
    public static final int image_confirm=0x7f020082;
    public static final int image_lock=0x7f020083;
    public static final int image_select=0x7f020084;
    public static final int image_unconfirm=0x7f020085;
    public static final int image_video=0x7f020086;
    public static final int left=0x7f020087;
    public static final int left_arrow=0x7f020088;
    public static final int left_arrow_down=0x7f020089;
    public static final int left_drawable=0x7f02008a;
    public static final int left_press=0x7f02008b;
    public static final int localphoto=0x7f02008c;
    public static final int localpicbg=0x7f02008d;
    public static final int localvideo=0x7f02008e;
    public static final int logo2=0x7f02008f;
    public static final int logo_3=0x7f020090;
    public static final int logo_app3=0x7f020091;
    public static final int logo_icatchtek_alpha=0x7f020092;
    public static final int logo_startapp=0x7f020093;
    public static final int logo_wificamera=0x7f020094;
    public static final int mask=0x7f020095;
    public static final int mode_switch_btn=0x7f020096;
    public static final int mpb_download_btn=0x7f020097;
    public static final int mute=0x7f020098;
    public static final int navigation_next_item=0x7f020099;
    public static final int navigation_previous_item=0x7f02009a;
    public static final int no_wifi=0x7f02009b;
    public static final int ok=0x7f02009c;
    public static final int ok_drawable=0x7f02009d;
    public static final int ok_press=0x7f02009e;
    public static final int okte=0x7f02009f;
    public static final int option_off=0x7f0200a0;
    public static final int option_on=0x7f0200a1;
    public static final int option_setting_focus=0x7f0200a2;
    public static final int password=0x7f0200a3;
    public static final int pause=0x7f0200a4;
    public static final int pb_btn=0x7f0200a5;
    public static final int play=0x7f0200a6;
    public static final int preview=0x7f0200a7;
    public static final int progress_after=0x7f0200a8;
    public static final int pulldown=0x7f0200a9;
    public static final int rate=0x7f0200aa;
    public static final int reback=0x7f0200ab;
    public static final int refresh=0x7f0200ac;
    public static final int reocords=0x7f0200ad;
    public static final int reset_preview=0x7f0200ae;
    public static final int right=0x7f0200af;
    public static final int right_arrow=0x7f0200b0;
    public static final int right_arrow_down=0x7f0200b1;
    public static final int right_drawable=0x7f0200b2;
    public static final int right_press=0x7f0200b3;
    public static final int round_angle_view=0x7f0200b4;
    public static final int search=0x7f0200b5;
    public static final int search_button=0x7f0200b6;
    public static final int second_progress=0x7f0200b7;
    public static final int seekbar_bg=0x7f0200b8;
    public static final int seekbar_pro=0x7f0200b9;
    public static final int seekbar_prosec=0x7f0200ba;
    public static final int seekthumb_dn=0x7f0200bb;
    public static final int seekthumb_up=0x7f0200bc;
    public static final int select_all=0x7f0200bd;
    public static final int set=0x7f0200be;
    public static final int setting_btn=0x7f0200bf;
    public static final int setup_mainmenu_border=0x7f0200c0;
    public static final int setup_mainmenu_item_border=0x7f0200c1;
    public static final int setup_submenu_border=0x7f0200c2;
    public static final int share=0x7f0200c3;
    public static final int simple_notification_icon=0x7f0200c4;
    public static final int size_bg=0x7f0200c5;
    public static final int size_bg_focus=0x7f0200c6;
    public static final int slow_motion=0x7f0200c7;
    public static final int social_share=0x7f0200c8;
    public static final int sound=0x7f0200c9;
    public static final int soundoff=0x7f0200ca;
    public static final int still_capture_btn=0x7f0200cb;
    public static final int still_capture_btn_off=0x7f0200cc;
    public static final int stop=0x7f0200cd;
    public static final int stop_off=0x7f0200ce;
    public static final int stop_on=0x7f0200cf;
    public static final int te_car_mode=0x7f0200d0;
    public static final int temptest=0x7f0200d1;
    public static final int timelapse_focus=0x7f0200d2;
    public static final int timelapse_off=0x7f0200d3;
    public static final int timelapse_on=0x7f0200d4;
    public static final int timelapse_toggle_btn_off=0x7f0200d5;
    public static final int timelapse_toggle_btn_on=0x7f0200d6;
    public static final int tutk_add_camera=0x7f0200d7;
    public static final int tutk_camera=0x7f0200d8;
    public static final int tutk_fast_connect=0x7f0200d9;
    public static final int up=0x7f0200da;
    public static final int up_arrow=0x7f0200db;
    public static final int up_arrow_down=0x7f0200dc;
    public static final int up_drawable=0x7f0200dd;
    public static final int up_press=0x7f0200de;
    public static final int video_off=0x7f0200df;
    public static final int video_on=0x7f0200e0;
    public static final int video_pause=0x7f0200e1;
    public static final int video_play=0x7f0200e2;
    public static final int video_recording_btn_off=0x7f0200e3;
    public static final int video_recording_btn_on=0x7f0200e4;
    public static final int video_recording_focus=0x7f0200e5;
    public static final int video_seekbare_style=0x7f0200e6;
    public static final int video_sel=0x7f0200e7;
    public static final int video_start=0x7f0200e8;
    public static final int video_start_pressed=0x7f0200e9;
    public static final int video_toggle_btn_off=0x7f0200ea;
    public static final int video_toggle_btn_on=0x7f0200eb;
    public static final int video_toggle_focus=0x7f0200ec;
    public static final int videooverlay=0x7f0200ed;
    public static final int warning=0x7f0200ee;
    public static final int alsavan_delete=0x7f0200ef;
    public static final int alsavan_delete_h=0x7f0200f0;
    public static final int alsavan_download=0x7f0200f1;
    public static final int alsavan_download_h=0x7f0200f2;
    public static final int alsavan_full=0x7f0200f3;
    public static final int alsavan_full_off=0x7f0200f4;
    public static final int alsavan_inv=0x7f0200f5;
    public static final int alsavan_mode=0x7f0200f6;
    public static final int alsavan_pause=0x7f0200f7;
    public static final int alsavan_pause_h=0x7f0200f8;
    public static final int alsavan_play=0x7f0200f9;
    public static final int alsavan_play_h=0x7f0200fa;
    public static final int alsavan_seekbar_style=0x7f0200fb;
    public static final int alsavan_seekbar_thumb=0x7f0200fc;
    public static final int alsavan_sensor=0x7f0200fd;
    public static final int alsavan_sensor_off=0x7f0200fe;
    public static final int alsavan_title=0x7f0200ff;
    public static final int widget_bar_more_nor=0x7f020100;
    public static final int widget_bar_more_over=0x7f020101;
    public static final int wifi_1=0x7f020102;
    public static final int wifi_2=0x7f020103;
    public static final int wifi_3=0x7f020104;
    public static final int wifi_4=0x7f020105;
    public static final int zoom_in=0x7f020106;
    public static final int zoom_out=0x7f020107;
  }
  public static final class id {
    public static final int Local_photo_popup_delete=0x7f0d00ca;
    public static final int TextView01=0x7f0d010d;
    public static final int TextView02=0x7f0d0105;
    public static final int action_settings=0x7f0d010f;
    public static final int adjust_height=0x7f0d0000;
    public static final int adjust_width=0x7f0d0001;
    public static final int auto=0x7f0d0006;
    public static final int auto_download_imageview=0x7f0d00bc;
    public static final int back=0x7f0d0053;
    public static final int battery_status=0x7f0d00ad;
    public static final int botRecordBar=0x7f0d00bd;
    public static final int bpush_download_icon=0x7f0d005f;
    public static final int bpush_download_progress=0x7f0d0063;
    public static final int bpush_media_list_from_text=0x7f0d0069;
    public static final int bpush_media_list_img=0x7f0d0067;
    public static final int bpush_media_list_return_btn=0x7f0d0064;
    public static final int bpush_media_list_time_text=0x7f0d006a;
    public static final int bpush_media_list_title=0x7f0d0068;
    public static final int bpush_media_none_layout=0x7f0d0065;
    public static final int bpush_progress_percent=0x7f0d0060;
    public static final int bpush_progress_text=0x7f0d0062;
    public static final int bpush_progress_title=0x7f0d0061;
    public static final int bpush_type_listview=0x7f0d0066;
    public static final int btnAdd=0x7f0d000d;
    public static final int burst_status=0x7f0d00b2;
    public static final int butConvert=0x7f0d0106;
    public static final int butLogin=0x7f0d010e;
    public static final int butUpload=0x7f0d0107;
    public static final int button1=0x7f0d005a;
    public static final int button_PreviewFirst=0x7f0d001a;
    public static final int button_PreviewForth=0x7f0d0026;
    public static final int button_PreviewSecond=0x7f0d001e;
    public static final int button_PreviewThird=0x7f0d0022;
    public static final int cam_slot_listview=0x7f0d00e3;
    public static final int camera_awake=0x7f0d0074;
    public static final int camera_delete=0x7f0d0073;
    public static final int camera_name=0x7f0d0076;
    public static final int camera_name1=0x7f0d0079;
    public static final int camera_name2=0x7f0d007b;
    public static final int camera_name3=0x7f0d007d;
    public static final int camera_name4=0x7f0d007f;
    public static final int camera_name_password=0x7f0d0078;
    public static final int camera_password_verify=0x7f0d0081;
    public static final int camera_password_verify1=0x7f0d007a;
    public static final int camera_password_verify2=0x7f0d007c;
    public static final int camera_password_verify3=0x7f0d007e;
    public static final int camera_password_verify4=0x7f0d0080;
    public static final int camera_ssid=0x7f0d0075;
    public static final int camera_top_lancher=0x7f0d00a1;
    public static final int car_mode=0x7f0d00a9;
    public static final int chooseBtn=0x7f0d0096;
    public static final int choose_wifi_list=0x7f0d0059;
    public static final int conenct_wifi=0x7f0d0058;
    public static final int connect=0x7f0d00f0;
    public static final int curIdxInfo=0x7f0d0040;
    public static final int dark=0x7f0d0007;
    public static final int delay_captue_status=0x7f0d00af;
    public static final int delay_capture_btn=0x7f0d00b0;
    public static final int delay_capture_text=0x7f0d00b1;
    public static final int delete_camera=0x7f0d0072;
    public static final int direction_view=0x7f0d00aa;
    public static final int doAction=0x7f0d0093;
    public static final int doCapture=0x7f0d00bf;
    public static final int downPhoto=0x7f0d00d3;
    public static final int down_arrow=0x7f0d008f;
    public static final int downloadBtn=0x7f0d0098;
    public static final int downloadManager=0x7f0d00d4;
    public static final int downloadStatus=0x7f0d0094;
    public static final int downloadTitle=0x7f0d00d5;
    public static final int downloadView=0x7f0d00d7;
    public static final int download_size=0x7f0d005e;
    public static final int draw_back=0x7f0d00d6;
    public static final int editTextDescription=0x7f0d010c;
    public static final int editTextTitle=0x7f0d010b;
    public static final int editToggle=0x7f0d00d2;
    public static final int edit_icon=0x7f0d00dc;
    public static final int exit=0x7f0d0095;
    public static final int fileName=0x7f0d0092;
    public static final int file_list_item_checkbox=0x7f0d009c;
    public static final int file_list_item_image=0x7f0d009a;
    public static final int file_list_item_text=0x7f0d009b;
    public static final int file_list_preview=0x7f0d0097;
    public static final int file_mgr=0x7f0d00c0;
    public static final int first_preview_name=0x7f0d001b;
    public static final int forth_preview_name=0x7f0d0027;
    public static final int fragment_bd_bot=0x7f0d0047;
    public static final int fragment_bd_top=0x7f0d0045;
    public static final int fragment_root_bot=0x7f0d00f6;
    public static final int fragment_root_fs=0x7f0d0046;
    public static final int fragment_root_title=0x7f0d00f5;
    public static final int fragment_root_top=0x7f0d00b4;
    public static final int fram_top_lay=0x7f0d00b3;
    public static final int gridview=0x7f0d0011;
    public static final int gridview2=0x7f0d00de;
    public static final int gridviewVideo=0x7f0d0015;
    public static final int icon_logo=0x7f0d00ec;
    public static final int icon_only=0x7f0d0003;
    public static final int imageView=0x7f0d009d;
    public static final int imageView1=0x7f0d0009;
    public static final int imageView3=0x7f0d009e;
    public static final int imgPlay=0x7f0d00fc;
    public static final int item_text=0x7f0d005b;
    public static final int item_value=0x7f0d00dd;
    public static final int left_arrow=0x7f0d0090;
    public static final int left_button=0x7f0d00fb;
    public static final int light=0x7f0d0008;
    public static final int linearLayout_focus=0x7f0d0051;
    public static final int listView=0x7f0d00c5;
    public static final int loadPercent=0x7f0d0050;
    public static final int loadingBar=0x7f0d00cf;
    public static final int local_loadPercent=0x7f0d0035;
    public static final int local_more_icon=0x7f0d00e2;
    public static final int local_photo=0x7f0d00e4;
    public static final int local_photo_name=0x7f0d000c;
    public static final int local_photo_share_button=0x7f0d000e;
    public static final int local_photo_top_bar=0x7f0d000b;
    public static final int local_photo_view=0x7f0d000f;
    public static final int local_play_field=0x7f0d0029;
    public static final int local_progressBar=0x7f0d0034;
    public static final int local_seekBar=0x7f0d002f;
    public static final int local_time_duration=0x7f0d002e;
    public static final int local_time_lapsed=0x7f0d002c;
    public static final int local_video=0x7f0d00e6;
    public static final int local_videoPbH264_view=0x7f0d002d;
    public static final int local_videoPbMjpg_view=0x7f0d002b;
    public static final int local_video_bottom_bar=0x7f0d002a;
    public static final int local_video_del=0x7f0d0030;
    public static final int local_video_download=0x7f0d0031;
    public static final int local_video_play=0x7f0d0032;
    public static final int local_video_stop=0x7f0d0033;
    public static final int local_video_top_bar=0x7f0d0028;
    public static final int lock_icon=0x7f0d00db;
    public static final int message=0x7f0d008b;
    public static final int message_text=0x7f0d00e8;
    public static final int mytoast=0x7f0d00ea;
    public static final int no_file_found=0x7f0d00e5;
    public static final int no_support_preview=0x7f0d00a4;
    public static final int no_videofile_found=0x7f0d00e7;
    public static final int none=0x7f0d0002;
    public static final int notification_icon=0x7f0d00cb;
    public static final int notification_text=0x7f0d00cd;
    public static final int notification_time=0x7f0d00ce;
    public static final int notification_title=0x7f0d00cc;
    public static final int password=0x7f0d0057;
    public static final int pb=0x7f0d00be;
    public static final int pbMainExFoot=0x7f0d0012;
    public static final int pbMainExHead=0x7f0d0010;
    public static final int pbVideoExFoot=0x7f0d0016;
    public static final int pbVideoExHead=0x7f0d0014;
    public static final int photo=0x7f0d00d8;
    public static final int photo_bg=0x7f0d00d9;
    public static final int photo_bottom_bar=0x7f0d0037;
    public static final int photo_del=0x7f0d003f;
    public static final int photo_download=0x7f0d0041;
    public static final int photo_hd_btn=0x7f0d00b7;
    public static final int photo_hd_status=0x7f0d00b6;
    public static final int photo_hd_txt=0x7f0d00b8;
    public static final int photo_info=0x7f0d003d;
    public static final int photo_link=0x7f0d003c;
    public static final int photo_pb=0x7f0d00da;
    public static final int photo_top_bar=0x7f0d0036;
    public static final int photo_wall=0x7f0d00d1;
    public static final int play_field=0x7f0d0043;
    public static final int play_single=0x7f0d003a;
    public static final int pop_layout=0x7f0d00c8;
    public static final int popup_share=0x7f0d00c9;
    public static final int preview_area=0x7f0d00a0;
    public static final int preview_h264=0x7f0d00a3;
    public static final int preview_h264_first=0x7f0d0019;
    public static final int preview_h264_forth=0x7f0d0025;
    public static final int preview_h264_second=0x7f0d001d;
    public static final int preview_h264_third=0x7f0d0021;
    public static final int preview_mjpg=0x7f0d00a2;
    public static final int preview_mjpg_first=0x7f0d0018;
    public static final int preview_mjpg_forth=0x7f0d0024;
    public static final int preview_mjpg_second=0x7f0d001c;
    public static final int preview_mjpg_third=0x7f0d0020;
    public static final int progressBar=0x7f0d004f;
    public static final int progressBar1=0x7f0d0085;
    public static final int progressBarLoading=0x7f0d0104;
    public static final int progressBarUploadVideo=0x7f0d0108;
    public static final int quit_share=0x7f0d008c;
    public static final int recording_time=0x7f0d00b5;
    public static final int refresh=0x7f0d0054;
    public static final int relativeLayoutBottomBar=0x7f0d0103;
    public static final int relativeLayoutTopBar=0x7f0d0102;
    public static final int reset_preview=0x7f0d0091;
    public static final int right_arrow=0x7f0d008e;
    public static final int search=0x7f0d00f1;
    public static final int search_camera=0x7f0d00e1;
    public static final int second_preview_name=0x7f0d001f;
    public static final int seekBar=0x7f0d004a;
    public static final int seekBarVideo=0x7f0d00fd;
    public static final int select_all=0x7f0d00d0;
    public static final int select_camera_ip=0x7f0d0083;
    public static final int select_camera_name=0x7f0d0082;
    public static final int setting=0x7f0d00e0;
    public static final int settingBtnToggle=0x7f0d00ab;
    public static final int setupMainMenu=0x7f0d00c4;
    public static final int setup_submenu_itemtext=0x7f0d00df;
    public static final int share=0x7f0d003e;
    public static final int slide2left=0x7f0d0039;
    public static final int slide2right=0x7f0d003b;
    public static final int slotPhoto=0x7f0d0071;
    public static final int slot_add_camera=0x7f0d006c;
    public static final int slot_camera_name=0x7f0d0070;
    public static final int slot_connect_sign=0x7f0d006e;
    public static final int slot_connect_state=0x7f0d006f;
    public static final int slot_layout=0x7f0d006d;
    public static final int slot_layout_add=0x7f0d006b;
    public static final int slow_motion=0x7f0d00a8;
    public static final int spinnerValueList=0x7f0d00c6;
    public static final int spit_view=0x7f0d008a;
    public static final int standard=0x7f0d0004;
    public static final int status_control_bar_bot=0x7f0d00ac;
    public static final int status_control_bar_top=0x7f0d00a5;
    public static final int stillToggle=0x7f0d00c2;
    public static final int switch_button=0x7f0d00eb;
    public static final int switcher=0x7f0d005c;
    public static final int text=0x7f0d005d;
    public static final int textViewFilePathLabel=0x7f0d010a;
    public static final int textViewProgress=0x7f0d0109;
    public static final int text_head=0x7f0d0084;
    public static final int third_preview_name=0x7f0d0023;
    public static final int timeLapseToggle=0x7f0d00c1;
    public static final int time_duration=0x7f0d0049;
    public static final int time_lapsed=0x7f0d0048;
    public static final int timelapse_mode=0x7f0d00a7;
    public static final int title=0x7f0d0088;
    public static final int title_area=0x7f0d0087;
    public static final int toast_layout_root=0x7f0d00e9;
    public static final int top_layout=0x7f0d0052;
    public static final int totalNumText=0x7f0d0013;
    public static final int totalNumTextVideo=0x7f0d0017;
    public static final int tutk_camera_name=0x7f0d00ed;
    public static final int tutk_password=0x7f0d00ef;
    public static final int tutk_uid=0x7f0d00ee;
    public static final int txtChanage=0x7f0d00f7;
    public static final int txtFull=0x7f0d00fa;
    public static final int txtInfo=0x7f0d00fe;
    public static final int txtInv=0x7f0d00f8;
    public static final int txtSensor=0x7f0d00f9;
    public static final int udid_share=0x7f0d0089;
    public static final int up_arrow=0x7f0d008d;
    public static final int valueList=0x7f0d00c7;
    public static final int videoToggle=0x7f0d00c3;
    public static final int video_bottom_bar=0x7f0d0044;
    public static final int video_del=0x7f0d004b;
    public static final int video_download=0x7f0d004c;
    public static final int video_hd_btn=0x7f0d00ba;
    public static final int video_hd_status=0x7f0d00b9;
    public static final int video_hd_txt=0x7f0d00bb;
    public static final int video_icon=0x7f0d009f;
    public static final int video_play=0x7f0d004d;
    public static final int video_stop=0x7f0d004e;
    public static final int video_top_bar=0x7f0d0042;
    public static final int viewStyle=0x7f0d0099;
    public static final int viewStyleSelect=0x7f0d00f2;
    public static final int viewpager=0x7f0d0038;
    public static final int viw_style_sel_item_image=0x7f0d00f3;
    public static final int viw_style_sel_item_text=0x7f0d00f4;
    public static final int wb_status=0x7f0d00ae;
    public static final int webViewYouku=0x7f0d0101;
    public static final int whatMsg=0x7f0d0086;
    public static final int wide=0x7f0d0005;
    public static final int wifi_layout=0x7f0d0055;
    public static final int wifi_list=0x7f0d000a;
    public static final int wifi_name=0x7f0d00ff;
    public static final int wifi_password=0x7f0d0077;
    public static final int wifi_signal=0x7f0d0100;
    public static final int wifi_ssid=0x7f0d0056;
    public static final int wifi_status=0x7f0d00a6;
  }
  public static final class integer {
    public static final int google_play_services_version=0x7f0b0000;
  }
  public static final class layout {
    public static final int activity_app_start_activity_clint=0x7f030000;
    public static final int activity_app_start_old=0x7f030001;
    public static final int activity_local_photo=0x7f030002;
    public static final int activity_local_photo_wall=0x7f030003;
    public static final int activity_local_video=0x7f030004;
    public static final int activity_main=0x7f030005;
    public static final int activity_multi_pb=0x7f030006;
    public static final int activity_multi_preview=0x7f030007;
    public static final int activity_pb_local_video=0x7f030008;
    public static final int activity_pb_photo=0x7f030009;
    public static final int activity_pb_video=0x7f03000a;
    public static final int activity_wait=0x7f03000b;
    public static final int activity_wifi_connect=0x7f03000c;
    public static final int app_exit=0x7f03000d;
    public static final int atv_style=0x7f03000e;
    public static final int auto_download_layout=0x7f03000f;
    public static final int auto_download_layout_size=0x7f030010;
    public static final int bpush_download_progress=0x7f030011;
    public static final int bpush_media_list=0x7f030012;
    public static final int bpush_media_list_item=0x7f030013;
    public static final int cam_slot_item_add=0x7f030014;
    public static final int cam_slot_item_recorded=0x7f030015;
    public static final int camera_awake=0x7f030016;
    public static final int camera_name_password_set=0x7f030017;
    public static final int camera_name_set=0x7f030018;
    public static final int camera_pwd_input=0x7f030019;
    public static final int camera_pwd_verity=0x7f03001a;
    public static final int camera_select_list=0x7f03001b;
    public static final int custom_activity=0x7f03001c;
    public static final int demo_ing=0x7f03001d;
    public static final int dialog_share_style=0x7f03001e;
    public static final int directionview=0x7f03001f;
    public static final int dlg_vr_convert=0x7f030020;
    public static final int dlg_vr_share_play=0x7f030021;
    public static final int dlg_vr_share_play_old=0x7f030022;
    public static final int download=0x7f030023;
    public static final int download_dialog=0x7f030024;
    public static final int file_list=0x7f030025;
    public static final int file_list_item=0x7f030026;
    public static final int input_password=0x7f030027;
    public static final int local_gridview_item=0x7f030028;
    public static final int local_video_item=0x7f030029;
    public static final int main=0x7f03002a;
    public static final int more_popup_dialog=0x7f03002b;
    public static final int mpb_item=0x7f03002c;
    public static final int notification_custom_builder=0x7f03002d;
    public static final int pb_main=0x7f03002e;
    public static final int pb_photo_item=0x7f03002f;
    public static final int photo_layout=0x7f030030;
    public static final int setup_mainmenu_item=0x7f030031;
    public static final int setup_submenu=0x7f030032;
    public static final int setup_submenu_item=0x7f030033;
    public static final int spinner=0x7f030034;
    public static final int start=0x7f030035;
    public static final int toast_layout=0x7f030036;
    public static final int toast_show_dialog=0x7f030037;
    public static final int tutk_app_start=0x7f030038;
    public static final int view_style_selector=0x7f030039;
    public static final int view_style_selector_item=0x7f03003a;
    public static final int alsavan_activity_main=0x7f03003b;
    public static final int alsavan_fragment_control=0x7f03003c;
    public static final int alsavan_fragment_photo=0x7f03003d;
    public static final int alsavan_fragment_video=0x7f03003e;
    public static final int wifi_status=0x7f03003f;
    public static final int youku_login=0x7f030040;
    public static final int youku_upload_video=0x7f030041;
    public static final int youtube_login=0x7f030042;
    public static final int youtube_upload_video=0x7f030043;
  }
  public static final class menu {
    public static final int app_start_activity_clint=0x7f0c0000;
    public static final int app_start_old=0x7f0c0001;
    public static final int decode=0x7f0c0002;
    public static final int local_photo=0x7f0c0003;
    public static final int local_photo_wall=0x7f0c0004;
    public static final int local_video=0x7f0c0005;
    public static final int main_activity_clint=0x7f0c0006;
    public static final int multi_pb=0x7f0c0007;
    public static final int pb_local_video=0x7f0c0008;
    public static final int pb_photo=0x7f0c0009;
    public static final int pb_video=0x7f0c000a;
    public static final int wait=0x7f0c000b;
    public static final int wifi_connect=0x7f0c000c;
  }
  public static final class raw {
    public static final int camera_click=0x7f050000;
    public static final int camera_timer=0x7f050001;
    public static final int captureburst=0x7f050002;
    public static final int captureshutter=0x7f050003;
    public static final int delay_beep=0x7f050004;
    public static final int focusbeep=0x7f050005;
    public static final int shutter=0x7f050006;
    public static final int sphost=0x7f050007;
  }
  public static final class string {
    public static final int action_processing=0x7f060011;
    public static final int action_settings=0x7f060012;
    public static final int add_to=0x7f0600d7;
    public static final int alert_camera_name_needed=0x7f0600d8;
    public static final int alert_is_capturing_or_recording=0x7f0600d9;
    public static final int alert_no_camera_found=0x7f0600da;
    public static final int alert_not_same_password=0x7f0600db;
    public static final int alert_old_pwd_verify_failed=0x7f0600dc;
    public static final int alert_pwd_needed=0x7f0600dd;
    public static final int alert_uid_needed=0x7f0600de;
    public static final int alert_uid_repeated=0x7f0600df;
    public static final int app_browser=0x7f06011f;
    public static final int app_controller=0x7f060120;
    public static final int app_exit=0x7f060013;
    public static final int app_exit_confirm=0x7f060014;
    public static final int app_name=0x7f060121;
    public static final int app_title=0x7f060122;
    public static final int authorizingUser=0x7f060123;
    public static final int burst_10=0x7f060015;
    public static final int burst_3=0x7f060016;
    public static final int burst_5=0x7f060017;
    public static final int burst_hs=0x7f060018;
    public static final int burst_off=0x7f060019;
    public static final int button_check_current_wifi_list=0x7f0600e0;
    public static final int camera_abnormal=0x7f0600e1;
    public static final int camera_awake=0x7f06001a;
    public static final int camera_awake_failed=0x7f06001b;
    public static final int camera_awake_success=0x7f06001c;
    public static final int camera_configuration_set=0x7f06001d;
    public static final int camera_name_limit=0x7f06001e;
    public static final int camera_pwd_setting=0x7f0600e2;
    public static final int camera_set_name_limit=0x7f06001f;
    public static final int camera_setting=0x7f060020;
    public static final int camera_sleep=0x7f060021;
    public static final int camera_sleep_alert=0x7f060022;
    public static final int camera_wifi_configuration=0x7f060023;
    public static final int camera_wifi_name=0x7f060024;
    public static final int camera_wifi_password=0x7f060025;
    public static final int cancel=0x7f060124;
    public static final int cannotPickUpVideo=0x7f060125;
    public static final int capture=0x7f060026;
    public static final int capture_completed=0x7f060027;
    public static final int capture_start=0x7f060028;
    public static final int check_mac_fail=0x7f0600e3;
    public static final int check_wifi_policy=0x7f060029;
    public static final int common_google_play_services_enable_button=0x7f060000;
    public static final int common_google_play_services_enable_text=0x7f060001;
    public static final int common_google_play_services_enable_title=0x7f060002;
    public static final int common_google_play_services_install_button=0x7f060003;
    public static final int common_google_play_services_install_text=0x7f060004;
    public static final int common_google_play_services_install_title=0x7f060005;
    public static final int common_google_play_services_notification_ticker=0x7f060006;
    public static final int common_google_play_services_unknown_issue=0x7f060007;
    public static final int common_google_play_services_unsupported_text=0x7f060008;
    public static final int common_google_play_services_update_button=0x7f060009;
    public static final int common_google_play_services_update_text=0x7f06000a;
    public static final int common_google_play_services_update_title=0x7f06000b;
    public static final int common_google_play_services_updating_text=0x7f06000c;
    public static final int common_google_play_services_wear_update_text=0x7f06000d;
    public static final int common_open_on_phone=0x7f06000e;
    public static final int common_signin_button_text=0x7f06000f;
    public static final int common_signin_button_text_long=0x7f060010;
    public static final int confirmUploadVideo=0x7f060126;
    public static final int connect_control=0x7f0600e4;
    public static final int contentDescription=0x7f060127;
    public static final int current_size_not_supported_sound_off=0x7f0600e5;
    public static final int dateStamp_date=0x7f06002a;
    public static final int dateStamp_date_and_time=0x7f06002b;
    public static final int dateStamp_off=0x7f06002c;
    public static final int dialog_awake_all=0x7f06002d;
    public static final int dialog_btn_continue=0x7f06002e;
    public static final int dialog_btn_exit=0x7f06002f;
    public static final int dialog_btn_reconnect=0x7f060030;
    public static final int dialog_cancel_downloading_failed=0x7f060031;
    public static final int dialog_cancel_downloading_succeeded=0x7f060032;
    public static final int dialog_capturing=0x7f060033;
    public static final int dialog_card_error=0x7f060034;
    public static final int dialog_card_full=0x7f060035;
    public static final int dialog_card_inserted=0x7f060036;
    public static final int dialog_card_removed=0x7f060037;
    public static final int dialog_configuring=0x7f060038;
    public static final int dialog_connect_failed=0x7f060039;
    public static final int dialog_connecting=0x7f06003a;
    public static final int dialog_connecting_to_cam=0x7f06003b;
    public static final int dialog_delete_all=0x7f06003c;
    public static final int dialog_delete_failed_single=0x7f06003d;
    public static final int dialog_deleting=0x7f06003e;
    public static final int dialog_deleting_failed_multi=0x7f06003f;
    public static final int dialog_downloaded=0x7f060040;
    public static final int dialog_downloaded_2=0x7f060041;
    public static final int dialog_downloaded_single=0x7f060042;
    public static final int dialog_downloaded_skipped=0x7f060043;
    public static final int dialog_downloaded_skipped_2=0x7f060044;
    public static final int dialog_downloading=0x7f060045;
    public static final int dialog_downloading_single=0x7f060046;
    public static final int dialog_failed=0x7f060047;
    public static final int dialog_init_network=0x7f0600e6;
    public static final int dialog_invalid_ap=0x7f060048;
    public static final int dialog_local_memory_not_enough=0x7f0600e7;
    public static final int dialog_no_sd=0x7f060049;
    public static final int dialog_not_enough_space=0x7f06004a;
    public static final int dialog_preview=0x7f06004b;
    public static final int dialog_reconnect=0x7f06004c;
    public static final int dialog_reconnect_failed=0x7f0600e8;
    public static final int dialog_recording_card_full=0x7f06004d;
    public static final int dialog_recording_card_full_canceled=0x7f06004e;
    public static final int dialog_refreshing=0x7f06004f;
    public static final int dialog_select_wifi=0x7f0600e9;
    public static final int dialog_timeout=0x7f060050;
    public static final int dialog_warning=0x7f0600ea;
    public static final int dialog_wifi_lost=0x7f060051;
    public static final int download_complete_result=0x7f0600eb;
    public static final int download_manager=0x7f060052;
    public static final int download_progress=0x7f060053;
    public static final int downloading_quit=0x7f060054;
    public static final int downloading_task_completed=0x7f06011c;
    public static final int downloading_task_delete=0x7f06011d;
    public static final int enterVideoTitle=0x7f060128;
    public static final int essid_name_limit=0x7f060055;
    public static final int essid_password_limit=0x7f060056;
    public static final int event_stream_abnormal=0x7f060057;
    public static final int frequency_50HZ=0x7f060058;
    public static final int frequency_60HZ=0x7f060059;
    public static final int function_not_impl=0x7f06005a;
    public static final int ga_trackingId=0x7f06005b;
    public static final int gallery_cancel=0x7f06005c;
    public static final int gallery_cannot_download_video=0x7f06005d;
    public static final int gallery_cannot_view_video=0x7f06005e;
    public static final int gallery_delete=0x7f06005f;
    public static final int gallery_delete_des=0x7f060060;
    public static final int gallery_download=0x7f060061;
    public static final int gallery_download_msg=0x7f060062;
    public static final int gallery_download_msg_2=0x7f060063;
    public static final int gallery_download_pic_msg=0x7f060064;
    public static final int gallery_download_video_not_supported=0x7f060065;
    public static final int gallery_download_with_vid_msg=0x7f060066;
    public static final int gallery_exiting_share=0x7f0600ec;
    public static final int gallery_no_file_selected=0x7f060067;
    public static final int gallery_no_image=0x7f060068;
    public static final int gallery_selection_count=0x7f060069;
    public static final int gallery_share=0x7f0600ed;
    public static final int gallery_share_in_process=0x7f0600ee;
    public static final int gallery_share_to=0x7f06006a;
    public static final int gallery_share_wifi=0x7f06006b;
    public static final int gallery_test_content=0x7f0600ef;
    public static final int gallery_view_video_not_supported=0x7f06006c;
    public static final int hello_world=0x7f06006d;
    public static final int image_delete_des=0x7f06006e;
    public static final int image_download_msg=0x7f06006f;
    public static final int inner_err=0x7f060070;
    public static final int invalid_device=0x7f060071;
    public static final int localFilePath=0x7f060129;
    public static final int loginSuccessful=0x7f06012a;
    public static final int low_battery=0x7f060072;
    public static final int message_reconnect=0x7f060073;
    public static final int mpb=0x7f060074;
    public static final int nearby_camera=0x7f0600f0;
    public static final int need_permition=0x7f0600f1;
    public static final int noFileYet=0x7f06012b;
    public static final int noUrlYet=0x7f06012c;
    public static final int noVideoAvailable=0x7f06012d;
    public static final int noVideoYet=0x7f06012e;
    public static final int no_files_found=0x7f0600f2;
    public static final int no_pics=0x7f060075;
    public static final int notSupportedOnDevice=0x7f06012f;
    public static final int not_support_preview=0x7f060076;
    public static final int ok=0x7f060077;
    public static final int password_limit=0x7f060078;
    public static final int pb_video=0x7f06011e;
    public static final int pleaseLogin=0x7f060130;
    public static final int pressVideoToPreview=0x7f060131;
    public static final int preview=0x7f060079;
    public static final int ptp_connected=0x7f06007a;
    public static final int relogin=0x7f060132;
    public static final int setting=0x7f06007b;
    public static final int setting_about=0x7f06007c;
    public static final int setting_app_version=0x7f06007d;
    public static final int setting_auto_download=0x7f0600f3;
    public static final int setting_auto_download_size_limit=0x7f0600f4;
    public static final int setting_awb=0x7f06007e;
    public static final int setting_burst=0x7f06007f;
    public static final int setting_burst_interval=0x7f060080;
    public static final int setting_burst_set=0x7f060081;
    public static final int setting_cap_timescape_duration=0x7f060082;
    public static final int setting_cap_timescape_interval=0x7f060083;
    public static final int setting_car_mode=0x7f060084;
    public static final int setting_car_mode_set=0x7f060085;
    public static final int setting_card_removed=0x7f0600f5;
    public static final int setting_datestamp=0x7f060086;
    public static final int setting_firmware_version=0x7f060087;
    public static final int setting_format=0x7f060088;
    public static final int setting_format_confirm=0x7f060089;
    public static final int setting_format_desc=0x7f06008a;
    public static final int setting_formating=0x7f06008b;
    public static final int setting_formatted=0x7f06008c;
    public static final int setting_gsensor=0x7f0600f6;
    public static final int setting_high=0x7f0600f7;
    public static final int setting_low=0x7f0600f8;
    public static final int setting_micrecord=0x7f0600f9;
    public static final int setting_middle=0x7f0600fa;
    public static final int setting_no=0x7f06008d;
    public static final int setting_no_sd=0x7f06008e;
    public static final int setting_off=0x7f06008f;
    public static final int setting_on=0x7f060090;
    public static final int setting_parkmonitor=0x7f0600fb;
    public static final int setting_power_supply=0x7f060091;
    public static final int setting_preview_cache_duration=0x7f060092;
    public static final int setting_product_name=0x7f060093;
    public static final int setting_slow_mo=0x7f060094;
    public static final int setting_slow_motion_set=0x7f060095;
    public static final int setting_time_lapse_duration=0x7f060096;
    public static final int setting_time_lapse_duration_10M=0x7f060097;
    public static final int setting_time_lapse_duration_15M=0x7f060098;
    public static final int setting_time_lapse_duration_20M=0x7f060099;
    public static final int setting_time_lapse_duration_2M=0x7f06009a;
    public static final int setting_time_lapse_duration_30M=0x7f06009b;
    public static final int setting_time_lapse_duration_5M=0x7f06009c;
    public static final int setting_time_lapse_duration_60M=0x7f06009d;
    public static final int setting_time_lapse_duration_unlimit=0x7f06009e;
    public static final int setting_time_lapse_interval=0x7f06009f;
    public static final int setting_time_lapse_interval_10M=0x7f0600a0;
    public static final int setting_time_lapse_interval_10s=0x7f0600a1;
    public static final int setting_time_lapse_interval_1HR=0x7f0600a2;
    public static final int setting_time_lapse_interval_1M=0x7f0600a3;
    public static final int setting_time_lapse_interval_20s=0x7f0600a4;
    public static final int setting_time_lapse_interval_2s=0x7f0600a5;
    public static final int setting_time_lapse_interval_30M=0x7f0600a6;
    public static final int setting_time_lapse_interval_30s=0x7f0600a7;
    public static final int setting_time_lapse_interval_5M=0x7f0600a8;
    public static final int setting_time_lapse_interval_5s=0x7f0600a9;
    public static final int setting_time_lapse_interval_off=0x7f0600aa;
    public static final int setting_timelapse_set=0x7f0600ab;
    public static final int setting_title_choose_wifi=0x7f0600fc;
    public static final int setting_title_stream=0x7f0600fd;
    public static final int setting_updateFW_prompt=0x7f0600fe;
    public static final int setting_update_fw=0x7f0600ff;
    public static final int setting_updatefw_closeAppInfo=0x7f060100;
    public static final int setting_updatefw_completedInfo=0x7f060101;
    public static final int setting_updatefw_failed=0x7f060102;
    public static final int setting_updatefw_failedInfo=0x7f060103;
    public static final int setting_updatefw_start=0x7f060104;
    public static final int setting_updatefw_success=0x7f060105;
    public static final int setting_updatefw_title=0x7f060106;
    public static final int setting_vid_timescape_duration=0x7f0600ac;
    public static final int setting_vid_timescape_interval=0x7f0600ad;
    public static final int setting_yes=0x7f0600ae;
    public static final int slowmotion=0x7f0600af;
    public static final int spb=0x7f0600b0;
    public static final int startUploadingVideo=0x7f060133;
    public static final int stream_capture_failed=0x7f0600b1;
    public static final int stream_capturing=0x7f0600b2;
    public static final int stream_error_cannot_open_gallery=0x7f0600b3;
    public static final int stream_error_capturing=0x7f0600b4;
    public static final int stream_error_capturing_capture=0x7f0600b5;
    public static final int stream_error_not_enough_space=0x7f0600b6;
    public static final int stream_error_recording=0x7f0600b7;
    public static final int stream_exit_recording=0x7f0600b8;
    public static final int stream_exit_wait=0x7f0600b9;
    public static final int stream_exiting=0x7f0600ba;
    public static final int stream_failed=0x7f0600bb;
    public static final int stream_reconnect=0x7f0600bc;
    public static final int stream_set_complete=0x7f0600bd;
    public static final int stream_set_error=0x7f0600be;
    public static final int stream_set_res=0x7f0600bf;
    public static final int stream_set_res_photo=0x7f0600c0;
    public static final int stream_set_res_vid=0x7f0600c1;
    public static final int stream_set_timer=0x7f0600c2;
    public static final int stream_set_timer_off=0x7f0600c3;
    public static final int stream_time_failed=0x7f060107;
    public static final int stream_title=0x7f0600c4;
    public static final int stream_wait_for_video=0x7f0600c5;
    public static final int stream_zoom_wait=0x7f0600c6;
    public static final int takeOrSelectVideo=0x7f060134;
    public static final int text_add_new_camera=0x7f060135;
    public static final int text_camera_connected=0x7f060108;
    public static final int text_camera_connection_failed=0x7f060109;
    public static final int text_camera_is_connecting=0x7f06010a;
    public static final int text_camera_not_ready=0x7f06010b;
    public static final int text_connected=0x7f060136;
    public static final int text_disconnect=0x7f060137;
    public static final int text_exception_info=0x7f06010c;
    public static final int text_hint_pwd_needed=0x7f06010d;
    public static final int text_init_failed=0x7f06010e;
    public static final int text_no_rich_media_messages=0x7f06010f;
    public static final int text_not_support_preview=0x7f060110;
    public static final int text_operation_failed=0x7f060111;
    public static final int text_operation_success=0x7f060112;
    public static final int text_password=0x7f060113;
    public static final int text_resolution_adjust=0x7f060114;
    public static final int text_resolution_lowest=0x7f060115;
    public static final int text_return=0x7f060116;
    public static final int text_rich_media_management_center=0x7f060117;
    public static final int text_stream_launch_failed=0x7f060118;
    public static final int timeLapse_capture_mode=0x7f0600c7;
    public static final int timeLapse_mode=0x7f0600c8;
    public static final int timeLapse_not_allow=0x7f0600c9;
    public static final int timeLapse_stop=0x7f0600ca;
    public static final int timeLapse_video_mode=0x7f0600cb;
    public static final int title_activity_app_start=0x7f0600cc;
    public static final int title_activity_app_start_old=0x7f060138;
    public static final int title_activity_decode=0x7f0600cd;
    public static final int title_activity_file_list=0x7f0600ce;
    public static final int title_activity_local_photo=0x7f060139;
    public static final int title_activity_local_photo_wall=0x7f060119;
    public static final int title_activity_local_video=0x7f06013a;
    public static final int title_activity_local_video_wall=0x7f06011a;
    public static final int title_activity_main=0x7f06013b;
    public static final int title_activity_pb_local_video=0x7f06013c;
    public static final int title_activity_pb_photo=0x7f06013d;
    public static final int title_activity_pb_video=0x7f06011b;
    public static final int title_activity_qrcode_scan=0x7f06013e;
    public static final int title_activity_sport_cam_main=0x7f06013f;
    public static final int title_activity_view_style_selector=0x7f0600cf;
    public static final int title_activity_wifi_connect=0x7f060140;
    public static final int title_local_media=0x7f060141;
    public static final int title_photo=0x7f060142;
    public static final int title_video=0x7f060143;
    public static final int unsupported_mode=0x7f0600d0;
    public static final int upside=0x7f0600d1;
    public static final int videoBeingUploaded=0x7f060144;
    public static final int videoDescription=0x7f060145;
    public static final int videoTitle=0x7f060146;
    public static final int videoURL=0x7f060147;
    public static final int videoUploadCompleted=0x7f060148;
    public static final int videoUploadFailed=0x7f060149;
    public static final int videoUploadFailedTitle=0x7f06014a;
    public static final int wb_auto=0x7f0600d2;
    public static final int wb_cloudy=0x7f0600d3;
    public static final int wb_daylight=0x7f0600d4;
    public static final int wb_fluorescent=0x7f0600d5;
    public static final int wb_incandescent=0x7f0600d6;
    public static final int yes=0x7f06014b;
  }
  public static final class style {
        public static final int AlertDialogCustom=0x7f090001;
        public static final int AnimationPreview=0x7f090002;
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090003;
        public static final int CustomProgressStyle=0x7f090004;
        public static final int TextAppearance=0x7f090005;
        public static final int TextAppearance_Small=0x7f090006;
        public static final int footbar=0x7f090007;
        public static final int footbar_cutline=0x7f090008;
  }
  public static final class styleable {
    /**  Attributes that can be used with a ButtonBarContainerTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarButtonStyle com.sollera.link720:buttonBarButtonStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarStyle com.sollera.link720:buttonBarStyle}</code></td><td></td></tr>
           </table>
           @see #ButtonBarContainerTheme_buttonBarButtonStyle
           @see #ButtonBarContainerTheme_buttonBarStyle
         */
    public static final int[] ButtonBarContainerTheme = {
      0x7f010000, 0x7f010001
    };
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#buttonBarButtonStyle}
      attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


      @attr name com.sollera.link720:buttonBarButtonStyle
    */
    public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#buttonBarStyle}
      attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


      @attr name com.sollera.link720:buttonBarStyle
    */
    public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    /**  Attributes that can be used with a LoadingImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #LoadingImageView_circleCrop com.sollera.link720:circleCrop}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.sollera.link720:imageAspectRatio}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.sollera.link720:imageAspectRatioAdjust}</code></td><td></td></tr>
           </table>
           @see #LoadingImageView_circleCrop
           @see #LoadingImageView_imageAspectRatio
           @see #LoadingImageView_imageAspectRatioAdjust
         */
    public static final int[] LoadingImageView = {
      0x7f010002, 0x7f010003, 0x7f010004
    };
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#circleCrop}
      attribute's value can be found in the {@link #LoadingImageView} array.


      @attr name com.sollera.link720:circleCrop
    */
    public static final int LoadingImageView_circleCrop = 2;
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#imageAspectRatio}
      attribute's value can be found in the {@link #LoadingImageView} array.


      @attr name com.sollera.link720:imageAspectRatio
    */
    public static final int LoadingImageView_imageAspectRatio = 1;
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#imageAspectRatioAdjust}
      attribute's value can be found in the {@link #LoadingImageView} array.


      @attr name com.sollera.link720:imageAspectRatioAdjust
    */
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**  Attributes that can be used with a RoundAngleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundAngleImageView_roundHeight com.sollera.link720:roundHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundAngleImageView_roundWidth com.sollera.link720:roundWidth}</code></td><td></td></tr>
           </table>
           @see #RoundAngleImageView_roundHeight
           @see #RoundAngleImageView_roundWidth
         */
    public static final int[] RoundAngleImageView = {
      0x7f010005, 0x7f010006
    };
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#roundHeight}
      attribute's value can be found in the {@link #RoundAngleImageView} array.


      @attr name com.sollera.link720:roundHeight
    */
    public static final int RoundAngleImageView_roundHeight = 1;
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#roundWidth}
      attribute's value can be found in the {@link #RoundAngleImageView} array.


      @attr name com.sollera.link720:roundWidth
    */
    public static final int RoundAngleImageView_roundWidth = 0;
    /**  Attributes that can be used with a SignInButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SignInButton_buttonSize com.sollera.link720:buttonSize}</code></td><td></td></tr>
           <tr><td><code>{@link #SignInButton_colorScheme com.sollera.link720:colorScheme}</code></td><td></td></tr>
           <tr><td><code>{@link #SignInButton_scopeUris com.sollera.link720:scopeUris}</code></td><td></td></tr>
           </table>
           @see #SignInButton_buttonSize
           @see #SignInButton_colorScheme
           @see #SignInButton_scopeUris
         */
    public static final int[] SignInButton = {
      0x7f010007, 0x7f010008, 0x7f010009
    };
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#buttonSize}
      attribute's value can be found in the {@link #SignInButton} array.


      @attr name com.sollera.link720:buttonSize
    */
    public static final int SignInButton_buttonSize = 0;
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#colorScheme}
      attribute's value can be found in the {@link #SignInButton} array.


      @attr name com.sollera.link720:colorScheme
    */
    public static final int SignInButton_colorScheme = 1;
    /**
      <p>This symbol is the offset where the {@link com.sollera.link720.R.attr#scopeUris}
      attribute's value can be found in the {@link #SignInButton} array.


      @attr name com.sollera.link720:scopeUris
    */
    public static final int SignInButton_scopeUris = 2;
  }
}
