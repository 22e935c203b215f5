package com.solsatra.android.library;

public final class R {

	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		
		public static final int imageAspectRatio = 0x7f010004;
		public static final int scopeUris = 0x7f010008;
		public static final int buttonSize = 0x7f010006;
		public static final int colorScheme = 0x7f010007;
		public static final int circleCrop = 0x7f010005;
		public static final int imageAspectRatioAdjust = 0x7f010003;
		public static final int fetch_user_info = 0x7f010010;
		public static final int multi_select = 0x7f010009;
		public static final int search_text = 0x7f01001c;
		public static final int show_pictures = 0x7f010013;
		public static final int show_title_bar = 0x7f010015;
		public static final int show_search_box = 0x7f01001d;
		public static final int results_limit = 0x7f01001b;
		public static final int radius_in_meters = 0x7f01001a;
		public static final int confirm_logout = 0x7f01000f;
		public static final int login_text = 0x7f010011;
		public static final int logout_text = 0x7f010012;
		public static final int is_cropped = 0x7f01001f;
		public static final int preset_size = 0x7f01001e;
		public static final int style = 0x7f01000c;
		public static final int foreground_color = 0x7f01000a;
		public static final int object_id = 0x7f01000b;
		public static final int horizontal_alignment = 0x7f01000e;
		public static final int done_button_background = 0x7f010019;
		public static final int title_bar_background = 0x7f010018;
		public static final int extra_fields = 0x7f010014;
		public static final int done_button_text = 0x7f010017;
		public static final int auxiliary_view_position = 0x7f01000d;
		public static final int title_text = 0x7f010016;
	}


	public static final class dimen {
		public static final int com_facebook_likeboxcountview_border_radius = 0x7f070010;
		public static final int com_facebook_likeboxcountview_border_width = 0x7f070011;
		public static final int com_facebook_likeboxcountview_caret_height = 0x7f070012;
		public static final int com_facebook_likeboxcountview_caret_width = 0x7f070013;
		public static final int com_facebook_likeboxcountview_text_padding = 0x7f070014;
		public static final int com_facebook_likeboxcountview_text_size = 0x7f070015;
		public static final int com_facebook_likebutton_compound_drawable_padding = 0x7f070016;
		public static final int com_facebook_likebutton_padding_bottom = 0x7f070017;
		public static final int com_facebook_likebutton_padding_left = 0x7f070018;
		public static final int com_facebook_likebutton_padding_right = 0x7f070019;
		public static final int com_facebook_likebutton_padding_top = 0x7f07001a;
		public static final int com_facebook_likebutton_text_size = 0x7f07001b;
		public static final int com_facebook_likeview_edge_padding = 0x7f07001c;
		public static final int com_facebook_likeview_internal_padding = 0x7f07001d;
		public static final int com_facebook_likeview_text_size = 0x7f07001e;
		public static final int com_facebook_loginview_compound_drawable_padding = 0x7f07001f;
		public static final int com_facebook_loginview_padding_bottom = 0x7f070020;
		public static final int com_facebook_loginview_padding_left = 0x7f070021;
		public static final int com_facebook_loginview_padding_right = 0x7f070022;
		public static final int com_facebook_loginview_padding_top = 0x7f070023;
		public static final int com_facebook_loginview_text_size = 0x7f070024;
		public static final int com_facebook_picker_divider_width = 0x7f070000;
		public static final int com_facebook_picker_place_image_size = 0x7f070025;
		public static final int com_facebook_profilepictureview_preset_size_large = 0x7f070026;
		public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f070027;
		public static final int com_facebook_profilepictureview_preset_size_small = 0x7f070028;
		public static final int com_facebook_tooltip_horizontal_padding = 0x7f070029;
		public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f07002a;
		public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f07002b;
		public static final int iab_dialog_button_width = 0x7f07002d;
		public static final int iab_dialog_button_height = 0x7f07002c;
		public static final int iab20_lr_padding_bg = 0x7f07000c;
		public static final int iab20_bottom_padding_bg = 0x7f070001;
		public static final int iab20_dialog_top_margin = 0x7f070008;
		public static final int iab20_sub_total_margin = 0x7f07000e;
		public static final int iab20_desc_margin = 0x7f070007;
		public static final int iab20_button_screen_choose_width = 0x7f070006;		
		public static final int iab20_button_next_size = 0x7f070005;
		public static final int iab20_left_column_max_width = 0x7f07000b;
		public static final int iab20_form_element_gap = 0x7f070009;
		public static final int iab20_button_gap = 0x7f070002;
		public static final int	iab20_button_min_width = 0x7f070004;
		public static final int iab20_large_button_width = 0x7f07000a;
		public static final int iab20_small_button_width = 0x7f07000d;
		public static final int iab20_top_padding_bg = 0x7f07000f;
		public static final int iab20_button_min_height = 0x7f070003;
	}

	public static final class color {

		public static final int com_facebook_picker_search_bar_background = 0x7f0a000a;
		public static final int com_facebook_picker_search_bar_text = 0x7f0a000b;
		public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f0a000c;
		public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f0a000d;
		public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f0a000e;
		public static final int com_facebook_blue = 0x7f0a0004;
		public static final int com_facebook_loginview_text_color = 0x7f0a0009;
		public static final int an_green = 0x7f0a0002;
		public static final int an_white = 0x7f0a0003;
		public static final int an_darkblue = 0x7f0a0000;
		public static final int an_darkblue_90 = 0x7f0a0001;
		public static final int com_facebook_likebutton_text_color = 0x7f0a0007;
		public static final int com_facebook_likeview_text_color = 0x7f0a0008;
		public static final int com_facebook_likeboxcountview_border_color = 0x7f0a0005;
		public static final int com_facebook_likeboxcountview_text_color = 0x7f0a0006;

		public static final int common_google_signin_btn_text_dark = 0x7f0a002c;
		public static final int common_google_signin_btn_text_dark_default = 0x7f0a000f;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f0a0010;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f0a0011;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f0a0012;
		public static final int common_google_signin_btn_text_light = 0x7f0a002d;
		public static final int common_google_signin_btn_text_light_default = 0x7f0a0013;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f0a0014;
		public static final int common_google_signin_btn_text_light_focused = 0x7f0a0015;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f0a0016;
		public static final int common_plus_signin_btn_text_dark = 0x7f0a002e;
		public static final int common_plus_signin_btn_text_dark_default = 0x7f0a0017;
		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0a0018;
		public static final int common_plus_signin_btn_text_dark_focused = 0x7f0a0019;
		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0a001a;
		public static final int common_plus_signin_btn_text_light = 0x7f0a002f;
		public static final int common_plus_signin_btn_text_light_default = 0x7f0a001b;
		public static final int common_plus_signin_btn_text_light_disabled = 0x7f0a001c;
		public static final int common_plus_signin_btn_text_light_focused = 0x7f0a001d;
		public static final int common_plus_signin_btn_text_light_pressed = 0x7f0a001e;
		
		public static final int iab20_button_text = 0x7f0a0020;
		public static final int iab20_textview =0x7f0a0026;
		public static final int iab20_button_text_black =0x7f0a0021;
		public static final int iab20_fade = 0x7f0a0024;
		public static final int iab20_sub_total_text_color = 0x7f0a0025;
		public static final int iab20_desc_text_color = 0x7f0a0022;
		public static final int iab20_black = 0x7f0a001f;
		public static final int iab20_dialog_bg = 0x7f0a0023;
		public static final int iab20_tittle = 0x7f0a0027;
		public static final int template_an_darkblue = 0x7f0a0028;
		public static final int template_an_darkblue_90 = 0x7f0a0029;
		public static final int template_an_green = 0x7f0a002a;
		public static final int template_an_white = 0x7f0a002b;
		
	}


	public static final class drawable {

		public static final int com_facebook_profile_picture_blank_portrait = 0x7f020027;
		public static final int com_facebook_button_blue_focused = 0x7f020006;
		public static final int com_facebook_picker_list_selector_background_transition = 0x7f020021;
		public static final int com_facebook_button_grey_normal = 0x7f02000d;
		public static final int com_facebook_picker_magnifier = 0x7f020023;
		public static final int com_facebook_picker_list_pressed = 0x7f02001f;
		public static final int com_facebook_profile_picture_blank_square = 0x7f020028;
		public static final int com_facebook_picker_list_focused = 0x7f02001d;
		public static final int com_facebook_place_default_icon = 0x7f020025;
		public static final int com_facebook_button_check_on = 0x7f02000b;
		public static final int com_facebook_picker_list_selector = 0x7f020020;
		public static final int com_facebook_tooltip_black_topnub = 0x7f02002b;
		public static final int com_facebook_button_blue_normal = 0x7f020007;
		public static final int com_facebook_loginbutton_silver = 0x7f02001a;
		public static final int com_facebook_top_background = 0x7f020031;
		public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02002e;
		public static final int com_facebook_picker_item_background = 0x7f02001c;
		public static final int com_facebook_button_grey_pressed = 0x7f02000e;
		public static final int com_facebook_tooltip_black_xout = 0x7f02002c;
		public static final int com_facebook_tooltip_blue_xout = 0x7f020030;
		public static final int com_facebook_tooltip_blue_background = 0x7f02002d;
		public static final int com_facebook_list_divider = 0x7f020018;
		public static final int com_facebook_tooltip_black_background = 0x7f020029;
		public static final int com_facebook_close = 0x7f020016;
		public static final int com_facebook_button_check_off = 0x7f02000a;
		public static final int com_facebook_button_like_pressed = 0x7f020014;
		public static final int com_facebook_list_section_header_background = 0x7f020019;
		public static final int com_facebook_button_like_selected = 0x7f020015;
		public static final int com_facebook_top_button = 0x7f020032;
		public static final int com_facebook_picker_list_longpressed = 0x7f02001e;
		public static final int com_facebook_picker_default_separator_color = 0x7f0200a0;
		public static final int com_facebook_button_grey_focused = 0x7f02000c;
		public static final int com_facebook_tooltip_black_bottomnub = 0x7f02002a;
		public static final int com_facebook_picker_top_button = 0x7f020024;
		public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020033;
		public static final int com_facebook_button_like_background_selected = 0x7f020011;
		public static final int com_facebook_button_like_icon_selected = 0x7f020013;
		public static final int com_facebook_tooltip_blue_topnub = 0x7f02002f;
		public static final int com_facebook_button_blue = 0x7f020005;
		public static final int com_facebook_logo = 0x7f02001b;
		public static final int com_facebook_picker_list_selector_disabled = 0x7f020022;
		public static final int com_facebook_button_check = 0x7f020009;
		public static final int com_facebook_profile_default_icon = 0x7f020026;
		public static final int com_facebook_button_like_background = 0x7f020010;
		public static final int com_facebook_inverse_icon = 0x7f020017;
		public static final int com_facebook_button_like_icon = 0x7f020012;
		public static final int com_facebook_button_blue_pressed = 0x7f020008;
		public static final int com_facebook_button_like = 0x7f02000f;
		public static final int backward = 0x7f020002;
		public static final int close_but = 0x7f020003;
		public static final int close_button = 0x7f020004;
		public static final int common_full_open_on_phone = 0x7f020034;
		public static final int common_google_signin_btn_icon_dark = 0x7f020035;
		public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020036;
		public static final int common_google_signin_btn_icon_dark_focused = 0x7f020037;
		public static final int common_google_signin_btn_icon_dark_normal = 0x7f020038;
		public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020039;
		public static final int common_google_signin_btn_icon_light = 0x7f02003a;
		public static final int common_google_signin_btn_icon_light_disabled = 0x7f02003b;
		public static final int common_google_signin_btn_icon_light_focused = 0x7f02003c;
		public static final int common_google_signin_btn_icon_light_normal = 0x7f02003d;
		public static final int common_google_signin_btn_icon_light_pressed = 0x7f02003e;
		public static final int common_google_signin_btn_text_dark = 0x7f02003f;
		public static final int common_google_signin_btn_text_dark_disabled = 0x7f020040;
		public static final int common_google_signin_btn_text_dark_focused = 0x7f020041;
		public static final int common_google_signin_btn_text_dark_normal = 0x7f020042;
		public static final int common_google_signin_btn_text_dark_pressed = 0x7f020043;
		public static final int common_google_signin_btn_text_light = 0x7f020044;
		public static final int common_google_signin_btn_text_light_disabled = 0x7f020045;
		public static final int common_google_signin_btn_text_light_focused = 0x7f020046;
		public static final int common_google_signin_btn_text_light_normal = 0x7f020047;
		public static final int common_google_signin_btn_text_light_pressed = 0x7f020048;
		public static final int common_ic_googleplayservices = 0x7f020049;
		public static final int common_plus_signin_btn_icon_dark = 0x7f02004a;
		public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02004b;
		public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02004c;
		public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02004d;
		public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02004e;
		public static final int common_plus_signin_btn_icon_light = 0x7f02004f;
		public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020050;
		public static final int common_plus_signin_btn_icon_light_focused = 0x7f020051;
		public static final int common_plus_signin_btn_icon_light_normal = 0x7f020052;
		public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020053;
		public static final int common_plus_signin_btn_text_dark = 0x7f020054;
		public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020055;
		public static final int common_plus_signin_btn_text_dark_focused = 0x7f020056;
		public static final int common_plus_signin_btn_text_dark_normal = 0x7f020057;
		public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020058;
		public static final int common_plus_signin_btn_text_light = 0x7f020059;
		public static final int common_plus_signin_btn_text_light_disabled = 0x7f02005a;
		public static final int common_plus_signin_btn_text_light_focused = 0x7f02005b;
		public static final int common_plus_signin_btn_text_light_normal = 0x7f02005c;
		public static final int common_plus_signin_btn_text_light_pressed = 0x7f02005d;
		public static final int content_cursor = 0x7f02005e;
		public static final int content_undo = 0x7f02005f;
		public static final int forward = 0x7f020060;
		public static final int iab20_back_btna = 0x7f020061;
		public static final int iab20_back_btnb = 0x7f020062;
		public static final int iab20_back_button_selector = 0x7f020063;
		public static final int iab20_btn_sel_a = 0x7f020064;
		public static final int iab20_btn_sel_b = 0x7f020065;
		public static final int iab20_btna = 0x7f020066;
		public static final int iab20_btnb = 0x7f020067;
		public static final int iab20_button_selector = 0x7f020068;
		public static final int iab20_dlg_bg = 0x7f020069;
		public static final int iab20_obtna = 0x7f02006a;
		public static final int iab20_obtnb = 0x7f02006b;
		public static final int iab20_obutton_selector = 0x7f02006c;
		public static final int iab20_sel_button_selector = 0x7f02006d;
		public static final int iab20_textfield = 0x7f02006e;
		public static final int iab20_textfield_a = 0x7f02006f;
		public static final int iab20_textfield_b = 0x7f020070;
		public static final int iab20_textfield_c = 0x7f020071;
		public static final int iab_button_gradient = 0x7f020072;
		public static final int igb_cancel_strong = 0x7f020073;
		public static final int navigation_back = 0x7f020074;
		public static final int navigation_cancel = 0x7f020075;
		public static final int navigation_forward = 0x7f020076;
		public static final int navigation_refresh = 0x7f020077;
		public static final int pause = 0x7f020078;
		public static final int play = 0x7f020079;
		public static final int pn_custom_icon = 0x7f02007a;
		public static final int pn_status_icon = 0x7f02007b;
		public static final int skip = 0x7f02007c;
		public static final int stop = 0x7f02007d;
		public static final int window_ar = 0x7f02007e;
		public static final int window_br = 0x7f02007f;
		public static final int window_cn = 0x7f020080;
		public static final int window_de = 0x7f020081;
		public static final int window_en = 0x7f020082;
		public static final int window_fr = 0x7f020083;
		public static final int window_id = 0x7f020084;
		public static final int window_it = 0x7f020085;
		public static final int window_jp = 0x7f020086;
		public static final int window_kr = 0x7f020087;
		public static final int window_pl = 0x7f020088;
		public static final int window_portrait_ar = 0x7f020089;
		public static final int window_portrait_br = 0x7f02008a;
		public static final int window_portrait_cn = 0x7f02008b;
		public static final int window_portrait_de = 0x7f02008c;
		public static final int window_portrait_en = 0x7f02008d;
		public static final int window_portrait_fr = 0x7f02008e;
		public static final int window_portrait_id = 0x7f02008f;
		public static final int window_portrait_it = 0x7f020090;
		public static final int window_portrait_jp = 0x7f020091;
		public static final int window_portrait_kr = 0x7f020092;
		public static final int window_portrait_pl = 0x7f020093;
		public static final int window_portrait_ru = 0x7f020094;
		public static final int window_portrait_sp = 0x7f020095;
		public static final int window_portrait_th = 0x7f020096;
		public static final int window_portrait_tr = 0x7f020097;
		public static final int window_portrait_vi = 0x7f020098;
		public static final int window_portrait_zt = 0x7f020099;
		public static final int window_ru = 0x7f02009a;
		public static final int window_sp = 0x7f02009b;
		public static final int window_th = 0x7f02009c;
		public static final int window_tr = 0x7f02009d;
		public static final int window_vi = 0x7f02009e;
		public static final int window_zt = 0x7f02009f;
	}

	public static final class id {

		public static final int surface_view = 0x7f0b005a;
		public static final int adjust_height = 0x7f0b0001;
		public static final int adjust_width = 0x7f0b0002;
		public static final int auto = 0x7f0b0007;
		public static final int box_count = 0x7f0b000a;
		public static final int button = 0x7f0b000b;
		public static final int center = 0x7f0b000f;
		public static final int com_facebook_picker_done_button = 0x7f0b002f;
		public static final int dark = 0x7f0b0008;
		public static final int com_facebook_picker_row_activity_circle = 0x7f0b0027;
		public static final int com_facebook_picker_title_bar_stub = 0x7f0b0031;
		public static final int none = 0x7f0b0003;
		public static final int com_facebook_picker_image = 0x7f0b0029;
		public static final int inline = 0x7f0b000d;
		public static final int com_facebook_picker_profile_pic_stub = 0x7f0b002a;
		public static final int standard = 0x7f0b0005;
		public static final int com_facebook_picker_title = 0x7f0b002b;
		public static final int com_facebook_picker_title_bar = 0x7f0b0032;
		public static final int wide = 0x7f0b0006;
		public static final int com_facebook_picker_checkbox = 0x7f0b0028;
		public static final int icon_only = 0x7f0b0004;
		public static final int large = 0x7f0b0012;
		public static final int left = 0x7f0b0010;
		public static final int com_facebook_picker_checkbox_stub = 0x7f0b002c;
		public static final int com_facebook_picker_activity_circle = 0x7f0b0025;
		public static final int com_facebook_picker_search_text = 0x7f0b0035;
		public static final int com_facebook_picker_top_bar = 0x7f0b002e;
		public static final int com_facebook_picker_list_section_header = 0x7f0b002d;
		public static final int picker_subtitle = 0x7f0b0033;
		public static final int com_facebook_search_bar_view = 0x7f0b0034;
		public static final int com_facebook_picker_list_view = 0x7f0b0024;
		public static final int com_facebook_picker_divider = 0x7f0b0030;
		public static final int normal = 0x7f0b0013;
		public static final int right = 0x7f0b0011;
		public static final int com_facebook_usersettingsfragment_profile_name = 0x7f0b003c;
		public static final int small = 0x7f0b0014;
		public static final int top = 0x7f0b000e;
		public static final int com_facebook_usersettingsfragment_logo_image = 0x7f0b003b;
		public static final int com_facebook_usersettingsfragment_login_button = 0x7f0b003d;
		public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0b0039;
		public static final int com_facebook_button_xout = 0x7f0b0038;

		public static final int ingamebrowser_mview = 0x7f0b001e;
		public static final int ingamebrowser_closebutton = 0x7f0b001f;
		public static final int ingamebrowser_webview = 0x7f0b0020;
		public static final int ingamebrowser_backbutton = 0x7f0b0021;
		public static final int ingamebrowser_forwardbutton = 0x7f0b0022;
		public static final int ingamebrowser_refreshbutton = 0x7f0b0023;
	
		public static final int OkButton = 0x7f0b0059;
		public static final int SrtText = 0x7f0b005b;
		public static final int backward = 0x7f0b005d;
		public static final int btId1 = 0x7f0b004d;
		public static final int btId2 = 0x7f0b004e;
		public static final int btId3 = 0x7f0b004f;
		public static final int buttonsLayout = 0x7f0b005c;
		public static final int forward = 0x7f0b0060;
		public static final int frameLayout1 = 0x7f0b0053;
		public static final int frameLayout2 = 0x7f0b0056;
		public static final int linearLayout2 = 0x7f0b0058;
		public static final int linearLayout4 = 0x7f0b0055;
		public static final int llyBotton = 0x7f0b004c;
		public static final int llyMainContent = 0x7f0b0045;
		public static final int llyScontent = 0x7f0b0049;
		public static final int llyroot = 0x7f0b0044;
		public static final int llymh = 0x7f0b0042;
		public static final int llymhl = 0x7f0b0043;
		public static final int llymhr = 0x7f0b0050;
		public static final int llymv = 0x7f0b0040;
		public static final int llymvb = 0x7f0b0051;
		public static final int llymvt = 0x7f0b0041;
		public static final int llycontent = 0x7f0b0047;
		public static final int native_ad = 0x7f0b0015;
		public static final int native_ad_body = 0x7f0b0018;
		public static final int native_ad_call_to_action = 0x7f0b0019;

		public static final int native_ad_icon = 0x7f0b001d;
		public static final int native_ad_media = 0x7f0b0016;
		public static final int native_ad_small_icon = 0x7f0b001c;
		public static final int native_ad_social_context = 0x7f0b001a;
		public static final int native_ad_title = 0x7f0b0017;
		public static final int pause = 0x7f0b005f;
		public static final int pbBarDialog = 0x7f0b004a;
		public static final int pn_icon = 0x7f0b003e;
		public static final int pn_message = 0x7f0b003f;
		public static final int scrollView1 = 0x7f0b0048;
		public static final int skip = 0x7f0b0062;
		public static final int stop = 0x7f0b0061;
		public static final int textView1 = 0x7f0b0057;
		public static final int tvHeader = 0x7f0b0046;
		public static final int tvInfo = 0x7f0b004b;
		public static final int txtTittle = 0x7f0b0054;
		public static final int LinearLayout01 = 0x7f0b0052;
		public static final int bottom = 0x7f0b000c;
		public static final int closeButtonId = 0x7f0b0000;
		public static final int close_button = 0x7f0b001b;
		public static final int com_facebook_body_frame = 0x7f0b0036;
		public static final int com_facebook_login_activity_progress_bar = 0x7f0b0026;
		public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0b003a;
		public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0b0037;
		public static final int light = 0x7f0b0009;
		public static final int play = 0x7f0b005e;
	}


	public static final class integer {

		public static final int google_play_services_version = 0x7f090005;
		public static final int iab20_dialog_button_text_size = 0x7f090002;
		public static final int iab20_cplr_dialog_margin = 0x7f090000;
		public static final int iab20_cptb_dialog_margin = 0x7f090001;
		public static final int iab20_lr_dialog_margin = 0x7f090003;
		public static final int iab20_tb_dialog_margin = 0x7f090004;
	}


	public static final class layout {

		public static final int com_facebook_usersettingsfragment = 0x7f030016;
		public static final int com_facebook_picker_checkbox = 0x7f03000b;
		public static final int com_facebook_picker_list_row = 0x7f03000d;
		public static final int com_facebook_tooltip_bubble = 0x7f030015;
		public static final int com_facebook_placepickerfragment = 0x7f030012;
		public static final int com_facebook_search_bar_layout = 0x7f030014;
		public static final int com_facebook_picker_list_section_header = 0x7f03000e;
		public static final int com_facebook_picker_title_bar_stub = 0x7f030011;
		public static final int com_facebook_picker_image = 0x7f03000c;
		public static final int com_facebook_picker_search_box = 0x7f03000f;
		public static final int videoview = 0x7f03001e;
		public static final int _template_interstitial_native_admob = 0x7f030000;
		public static final int _template_interstitial_native_fan = 0x7f030001;
		public static final int _template_native_ad_100_admob = 0x7f030002;
		public static final int _template_native_ad_100_fan = 0x7f030003;
		public static final int _template_native_ad_300_admob = 0x7f030004;
		public static final int _template_native_ad_300_fan = 0x7f030005;
		public static final int activity_in_game_browser = 0x7f030006;
		public static final int activity_in_game_browser_minimal = 0x7f030007;
		public static final int com_facebook_friendpickerfragment = 0x7f030008;
		public static final int com_facebook_login_activity_layout = 0x7f030009;
		public static final int com_facebook_picker_activity_circle_row = 0x7f03000a;
		public static final int com_facebook_picker_title_bar = 0x7f030010;
		public static final int com_facebook_placepickerfragment_list_row = 0x7f030013;
		public static final int custom_notification_layout = 0x7f030017;
		public static final int iab20_gldialogs = 0x7f030018;
		public static final int iab_dialog_single_button = 0x7f030019;
		public static final int native_ad_100_admob = 0x7f03001a;
		public static final int native_ad_100_fan = 0x7f03001b;
		public static final int native_ad_300_admob = 0x7f03001c;
		public static final int native_ad_300_fan = 0x7f03001d;
	}


	public static final class string {
		public static final int OK = 0x7f0600e6;

		public static final int com_facebook_picker_done_button_text = 0x7f060041;
		public static final int com_facebook_usersettingsfragment_logged_in = 0x7f06004b;
		public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f06004a;
		
		public static final int com_facebook_loading = 0x7f060038;
		public static final int com_facebook_loginview_log_in_button = 0x7f06003a;
		public static final int com_facebook_logo_content_description = 0x7f06003f;
		public static final int com_facebook_loginview_cancel_action = 0x7f060039;
		public static final int com_facebook_nearby = 0x7f060040;
		public static final int com_facebook_loginview_log_out_action = 0x7f06003b;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f06003e;
		public static final int com_facebook_choose_friends = 0x7f060033;
		public static final int com_facebook_loginview_logged_in_as = 0x7f06003d;
		public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f06004c;
		public static final int com_facebook_internet_permission_error_title = 0x7f060037;
		public static final int com_facebook_like_button_not_liked = 0x7f0600f9;
		public static final int com_facebook_like_button_liked = 0x7f0600f8;
		public static final int com_facebook_internet_permission_error_message = 0x7f060036;
		public static final int com_facebook_loginview_log_out_button = 0x7f06003c;
		public static final int atlas_icon_label = 0x7f0600f7;
		public static final int IGP_NET_ERROR_EN = 0x7f0600c8;
		public static final int IAB_TRANSACTION_FAILED = 0x7f06002e;
		public static final int IGP_OK_BR = 0x7f0600d6;
		public static final int IGP_OK_DE = 0x7f0600d8;
		public static final int IGP_LOADING_AR = 0x7f0600b3;
		public static final int IGP_LOADING_JP = 0x7f0600bb;
		public static final int IGP_NET_ERROR_BR = 0x7f0600c5;
		public static final int IGP_NET_ERROR_IT = 0x7f0600cb;
		public static final int IGP_NET_ERROR_ZT = 0x7f0600d4;
		public static final int IGP_LOADING_FR = 0x7f0600b8;
		public static final int IGP_LOADING_BR = 0x7f0600b4;
		public static final int IGP_LOADING_IT = 0x7f0600ba;
		public static final int IGP_OK_SP = 0x7f0600e1;
		public static final int IGP_NET_ERROR_VI = 0x7f0600d3;
		public static final int IGP_LOADING_SP = 0x7f0600bf;
		public static final int IGP_LOADING_DE = 0x7f0600b6;
		public static final int IGP_OK_ZT = 0x7f0600e5;
		public static final int IGP_LOADING_KR = 0x7f0600bc;
		public static final int IAB_SKB_OK = 0x7f06002d;
		public static final int atlas_app_name = 0x7f0600f6;
		public static final int IGP_NET_ERROR_CN = 0x7f0600c6;
		public static final int IGP_OK_AR = 0x7f0600d5;
		public static final int IGP_OK_EN = 0x7f0600d9;
		public static final int IGP_OK_IT = 0x7f0600dc;
		public static final int IGP_OK_VI = 0x7f0600e4;
		public static final int POPUPS_LOADING_EN = 0x7f0600ed;
		public static final int IGP_NET_ERROR_FR = 0x7f0600c9;
		public static final int IGP_NET_ERROR_DE = 0x7f0600c7;
		public static final int POPUPS_LOADING_JP = 0x7f0600f0;
		public static final int IGP_NET_ERROR_TR = 0x7f0600d2;
		public static final int POPUPS_LOADING_CN = 0x7f0600eb;
		public static final int IGP_NET_ERROR_RU = 0x7f0600cf;
		public static final int IGP_NET_ERROR_ID = 0x7f0600ca;
		public static final int IGP_LOADING_ZT = 0x7f0600c3;
		public static final int IGP_NET_ERROR_PL = 0x7f0600ce;
		public static final int IGP_OK_PL = 0x7f0600df;
		public static final int IGP_OK_CN = 0x7f0600d7;
		public static final int IGP_OK_JP = 0x7f0600dd;
		public static final int IGP_OK_FR = 0x7f0600da;
		public static final int POPUPS_LOADING_FR = 0x7f0600ee;
		public static final int POPUPS_LOADING_RU = 0x7f0600f2;
		public static final int IGP_LOADING_EN = 0x7f0600b7;
		public static final int POPUPS_LOADING_SP = 0x7f0600f3;
		public static final int IGP_NET_ERROR_TH = 0x7f0600d1;
		public static final int IGP_NET_ERROR_JP = 0x7f0600cc;
		public static final int IGP_LOADING_PL = 0x7f0600bd;
		public static final int IGP_LOADING_VI = 0x7f0600c2;
		public static final int IGP_LOADING_TH = 0x7f0600c0;
		public static final int IGP_LOADING_RU = 0x7f0600be;
		public static final int IGP_LOADING_TR = 0x7f0600c1;
		public static final int IGP_NET_ERROR_AR = 0x7f0600c4;
		public static final int IGP_OK_ID = 0x7f0600db;
		public static final int IGP_LOADING_CN = 0x7f0600b5;
		public static final int POPUPS_LOADING_IT = 0x7f0600ef;
		public static final int IGP_OK_KR = 0x7f0600de;
		public static final int POPUPS_LOADING_BR = 0x7f0600ea;
		public static final int IGP_OK_TR = 0x7f0600e3;
		public static final int IGP_NET_ERROR_KR = 0x7f0600cd;
		public static final int IGP_NET_ERROR_SP = 0x7f0600d0;
		public static final int IGP_OK_TH = 0x7f0600e2;
		public static final int POPUPS_LOADING_KR = 0x7f0600f1;
		public static final int POPUPS_LOADING_ZT = 0x7f0600f4;
		public static final int IGB_LOADING_BR = 0x7f06007e;
		public static final int IGB_NET_ERROR_FR = 0x7f060094;
		public static final int OUT_OF_STORAGE_TITLE = 0x7f0600e8;
		
		public static final int IAB_A = 0x7f06004d;
		public static final int IAB_AV = 0x7f060063;
		public static final int IAB_AT = 0x7f060061;
		public static final int IAB_AS = 0x7f060060;
		public static final int IAB_AR = 0x7f06005f;
		public static final int IAB_AB = 0x7f06004f;
		public static final int IAB_AM = 0x7f06005a;
		public static final int IAB_AJ = 0x7f060057;
		public static final int IAB_AA = 0x7f06004e;
		public static final int IAB_AN = 0x7f06005b;
		public static final int IAB_AO = 0x7f06005c;
		public static final int IAB_AK = 0x7f060058;
		public static final int IAB_AQ = 0x7f06005e;
		public static final int IAB_AI = 0x7f060056;
		public static final int IAB_AC = 0x7f060050;
		public static final int IAB_AE = 0x7f060052;
		public static final int IAB_AF = 0x7f060053;
		public static final int IAB_AG = 0x7f060054;
		public static final int IAB_AP = 0x7f06005d;
		public static final int IAB_AL = 0x7f060059;
		public static final int IAB_AD = 0x7f060051;
		public static final int IAB_AH = 0x7f060055;
		public static final int IAB_B = 0x7f060064;
		public static final int IAB_C = 0x7f060065;
		public static final int IAB_D = 0x7f060066;
		public static final int IAB_G = 0x7f060069;
		public static final int IAB_I = 0x7f06006b;
		public static final int IAB_F = 0x7f060068;
		public static final int IAB_J = 0x7f06006c;
		public static final int IAB_H = 0x7f06006a;
		public static final int IAB_E = 0x7f060067;
		public static final int IAB_L = 0x7f06006e;
		public static final int IAB_O = 0x7f060071;
		public static final int IAB_M = 0x7f06006f;
		public static final int IAB_P = 0x7f060072;
		public static final int IAB_Y = 0x7f06007b;
		public static final int IAB_Q = 0x7f060073;
		public static final int IAB_R = 0x7f060074;
		public static final int IAB_AU = 0x7f060062;
		public static final int IAB_S = 0x7f060075;
		public static final int IAB_Z = 0x7f06007c;
		public static final int IAB_T = 0x7f060076;
		public static final int IAB_W = 0x7f060079;
		public static final int IAB_V = 0x7f060078;
		public static final int IAB_U = 0x7f060077;

		public static final int IGB_NET_ERROR_TR = 0x7f06009e;	
		
		public static final int IGB_LOADING_DE = 0x7f060080;	
		
		public static final int IGB_LOADING_IT = 0x7f060085;		

		public static final int IGB_OK_AR = 0x7f0600a1;
		public static final int IGB_NET_ERROR_HI = 0x7f060095;		
		public static final int IGB_LOADING_HI = 0x7f060083;
		public static final int IGB_LOADING_RU = 0x7f060089;		
		
		public static final int CAN_GO_BACK = 0x7f060014;

		public static final int IAB20_SK_BACK = 0x7f06002a;
		public static final int IAB20_SK_NEXT = 0x7f06002b;
		public static final int IAB20_SK_OK = 0x7f06002c;
		public static final int IAB_K = 0x7f06006d;
		public static final int IAB_N = 0x7f060070;
		public static final int IAB_X = 0x7f06007a;
		public static final int IGB_LOADING_AR = 0x7f06007d;
		public static final int IGB_LOADING_CN = 0x7f06007f;
		public static final int IGB_LOADING_EN = 0x7f060081;
		public static final int IGB_LOADING_FR = 0x7f060082;
		public static final int IGB_LOADING_ID = 0x7f060084;
		public static final int IGB_LOADING_JP = 0x7f060086;
		public static final int IGB_LOADING_KR = 0x7f060087;
		public static final int IGB_LOADING_PL = 0x7f060088;
		public static final int IGB_LOADING_SP = 0x7f06008a;
		public static final int IGB_LOADING_TH = 0x7f06008b;
		public static final int IGB_LOADING_TR = 0x7f06008c;
		public static final int IGB_LOADING_VI = 0x7f06008d;
		public static final int IGB_LOADING_ZT = 0x7f06008e;
		public static final int IGB_NET_ERROR_AR = 0x7f06008f;
		public static final int IGB_NET_ERROR_BR = 0x7f060090;
		public static final int IGB_NET_ERROR_CN = 0x7f060091;
		public static final int IGB_NET_ERROR_DE = 0x7f060092;
		public static final int IGB_NET_ERROR_EN = 0x7f060093;
		public static final int IGB_NET_ERROR_ID = 0x7f060096;
		public static final int IGB_NET_ERROR_IT = 0x7f060097;
		public static final int IGB_NET_ERROR_JP = 0x7f060098;
		public static final int IGB_NET_ERROR_KR = 0x7f060099;
		public static final int IGB_NET_ERROR_PL = 0x7f06009a;
		public static final int IGB_NET_ERROR_RU = 0x7f06009b;
		public static final int IGB_NET_ERROR_SP = 0x7f06009c;
		public static final int IGB_NET_ERROR_TH = 0x7f06009d;
		public static final int IGB_NET_ERROR_VI = 0x7f06009f;
		public static final int IGB_NET_ERROR_ZT = 0x7f0600a0;
		public static final int IGB_OK_BR = 0x7f0600a2;
		public static final int IGB_OK_CN = 0x7f0600a3;
		public static final int IGB_OK_DE = 0x7f0600a4;
		public static final int IGB_OK_EN = 0x7f0600a5;
		public static final int IGB_OK_FR = 0x7f0600a6;
		public static final int IGB_OK_HI = 0x7f0600a7;
		public static final int IGB_OK_ID = 0x7f0600a8;
		public static final int IGB_OK_IT = 0x7f0600a9;
		public static final int IGB_OK_JP = 0x7f0600aa;
		public static final int IGB_OK_KR = 0x7f0600ab;
		public static final int IGB_OK_PL = 0x7f0600ac;
		public static final int IGB_OK_RU = 0x7f0600ad;
		public static final int IGB_OK_SP = 0x7f0600ae;
		public static final int IGB_OK_TH = 0x7f0600af;
		public static final int IGB_OK_TR = 0x7f0600b0;
		public static final int IGB_OK_VI = 0x7f0600b1;
		public static final int IGB_OK_ZT = 0x7f0600b2;
		public static final int IGP_LOADING_ID = 0x7f0600b9;
		public static final int IGP_OK_RU = 0x7f0600e0;
		public static final int OUT_OF_STORAGE_DESCRIPTION = 0x7f0600e7;
		public static final int PERMISSION_ERROR_TITLE = 0x7f0600e9;
		public static final int PERMISSION_STORAGE_DISABLED_MESSAGE = 0x7f060015;
		public static final int PERMISSION_STORAGE_DISABLED_MESSAGE_DENY_ALL = 0x7f060016;
		public static final int PERMISSION_STORAGE_DISABLED_TITLE = 0x7f060017;
		public static final int PERMISSION_STORAGE_INITIAL_TEXT = 0x7f060018;
		public static final int PERMISSION_STORAGE_INITIAL_TITLE = 0x7f060019;
		public static final int POPUPS_LOADING_DE = 0x7f0600ec;
		public static final int UTILS_SKB_CANCEL = 0x7f06001a;
		public static final int UTILS_SKB_OK = 0x7f06001b;
		public static final int UTILS_SKB_OPEN_SETTINGS = 0x7f06001c;
		public static final int UTILS_SKB_RETRY = 0x7f06001d;
		public static final int banning_text = 0x7f06001e;
		public static final int billing_not_supported_message = 0x7f06001f;
		public static final int billing_not_supported_title = 0x7f060020;
		public static final int cannot_connect_message = 0x7f060021;
		public static final int cannot_connect_title = 0x7f060022;
		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f060034;
		public static final int com_facebook_image_download_unknown_error = 0x7f060035;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f060042;
		public static final int com_facebook_placepicker_subtitle_format = 0x7f060043;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f060044;
		public static final int com_facebook_requesterror_password_changed = 0x7f060045;
		public static final int com_facebook_requesterror_permissions = 0x7f060046;
		public static final int com_facebook_requesterror_reconnect = 0x7f060047;
		public static final int com_facebook_requesterror_relogin = 0x7f060048;
		public static final int com_facebook_requesterror_web_login = 0x7f060049;
		public static final int com_facebook_tooltip_default = 0x7f0600fa;
		public static final int common_google_play_services_enable_button = 0x7f060000;
		public static final int common_google_play_services_enable_text = 0x7f060001;
		public static final int common_google_play_services_enable_title = 0x7f060002;
		public static final int common_google_play_services_install_button = 0x7f060003;
		public static final int common_google_play_services_install_text_phone = 0x7f060004;
		public static final int common_google_play_services_install_text_tablet = 0x7f060005;
		public static final int common_google_play_services_install_title = 0x7f060006;
		public static final int common_google_play_services_notification_ticker = 0x7f060007;
		public static final int common_google_play_services_unknown_issue = 0x7f060008;
		public static final int common_google_play_services_unsupported_text = 0x7f060009;
		public static final int common_google_play_services_unsupported_title = 0x7f06000a;
		public static final int common_google_play_services_update_button = 0x7f06000b;
		public static final int common_google_play_services_update_text = 0x7f06000c;
		public static final int common_google_play_services_update_title = 0x7f06000d;
		public static final int common_google_play_services_updating_text = 0x7f06000e;
		public static final int common_google_play_services_updating_title = 0x7f06000f;
		public static final int common_google_play_services_wear_update_text = 0x7f060010;
		public static final int common_open_on_phone = 0x7f060011;
		public static final int common_signin_button_text = 0x7f060012;
		public static final int common_signin_button_text_long = 0x7f060013;
		public static final int game_api_app_id = 0x7f0600fc;
		public static final int game_api_server_client_id = 0x7f0600fd;
		public static final int gamehelper_app_misconfigured = 0x7f0600fe;
		public static final int gamehelper_license_failed = 0x7f0600ff;
		public static final int gamehelper_sign_in_failed = 0x7f060100;
		public static final int gamehelper_unknown_error = 0x7f060101;
		public static final int iab_cancel = 0x7f060023;
		public static final int iab_ok = 0x7f060024;
		public static final int iab_retry = 0x7f060025;
		public static final int pending_transaction = 0x7f060026;
		public static final int purchase_success = 0x7f060027;
		public static final int purchase_unsuccess = 0x7f060028;
		public static final int request_camera_permission_deny_all_message = 0x7f060103;
		public static final int request_camera_permission_explanation = 0x7f060104;
		public static final int request_camera_permission_message = 0x7f060105;
		public static final int request_camera_permission_title = 0x7f060106;
		public static final int request_contacts_permission_deny_all_message = 0x7f060107;
		public static final int request_contacts_permission_explanation = 0x7f060108;
		public static final int request_contacts_permission_message = 0x7f060109;
		public static final int request_contacts_permission_title = 0x7f06010a;
		public static final int request_location_permission_deny_all_message = 0x7f06002f;
		public static final int request_location_permission_explanation = 0x7f060030;
		public static final int request_location_permission_message = 0x7f060031;
		public static final int request_location_permission_title = 0x7f060032;
		public static final int request_mic_permission_deny_all_message = 0x7f06010b;
		public static final int request_mic_permission_explanation = 0x7f06010c;
		public static final int request_mic_permission_message = 0x7f06010d;
		public static final int request_mic_permission_title = 0x7f06010e;
		public static final int request_phone_permission_deny_all_message = 0x7f06010f;
		public static final int request_phone_permission_explanation = 0x7f060110;
		public static final int request_phone_permission_message = 0x7f060111;
		public static final int request_phone_permission_title = 0x7f060112;
		public static final int request_sms_permission_deny_all_message = 0x7f060113;
		public static final int request_sms_permission_explanation = 0x7f060114;
		public static final int request_sms_permission_message = 0x7f060115;
		public static final int request_sms_permission_title = 0x7f060116;
		public static final int request_storage_permission_deny_all_message = 0x7f060117;
		public static final int request_storage_permission_explanation = 0x7f060118;
		public static final int request_storage_permission_message = 0x7f060119;
		public static final int request_storage_permission_title = 0x7f06011a;
		public static final int waitting_confirm = 0x7f060029;
		
	}
	public static final class xml{
		public static final int analytics = 0x7f040000;
		public static final int global_config = 0x7f040002;		
	}
	public static final class raw {
		public static final int serialkey=0x7f050002;
		public static final int gtm_analytics = 0x7f050001;
		public static final int crc = 0x7f050000;
	}


	public static final class style {
		
		public static final int Theme_IAPTheme = 0x7f08000a;

		public static final int tooltip_bubble_text = 0x7f080016;
		public static final int com_facebook_loginview_default_style = 0x7f08000c;
		public static final int iab20_Buttons = 0x7f080007;
		
		public static final int IAB20DialogAnimation = 0x7f080008;

		public static final int iab20_Cancel_Button = 0x7f08000f;
		public static final int iab20_OptionButton = 0x7f080010;

		public static final int iab20_checkButton = 0x7f080015;
		public static final int iab20_Widget_EditText = 0x7f080014;
		public static final int iab20_SelectedButtons = 0x7f080011;
		public static final int Theme_IAB20Theme = 0x7f080009;
		public static final int Theme_acp_notitlebar = 0x7f080000;
		public static final int Theme_acp_notitlebar_fullscreen = 0x7f080001;
		public static final int Theme_acp_progressbar = 0x7f080002;
		public static final int Theme_acp_progressbar_horizontal = 0x7f080003;
		public static final int Theme_acp_translucent_notitlebar = 0x7f080004;
		public static final int Theme_acp_translucent_notitlebar_fullscreen = 0x7f080005;
		public static final int com_facebook_loginview_silver_style = 0x7f08000d;
		public static final int iab20_BackButton = 0x7f08000e;
		public static final int iab20_SoftButton = 0x7f080012;
		public static final int iab20_Widget_TextView = 0x7f080013;
		
	}

	
	public static final class styleable {

		public static final int[] AdsAttrs = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int LoadingImageView_circleCrop = 2;

		public static final int LoadingImageView_imageAspectRatio = 1;

		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] LoadingImageView = {
			0x7f010003, 0x7f010004, 0x7f010005
		};

		public static final int SignInButton_buttonSize = 0;

		public static final int SignInButton_colorScheme = 1;

		public static final int SignInButton_scopeUris = 2;
		public static final int[] SignInButton = {
			0x7f010006, 0x7f010007, 0x7f010008
		};
		public static final int com_facebook_friend_picker_fragment_multi_select = 0;

		public static final int[] com_facebook_friend_picker_fragment = {
			0x7f010009
		};
		public static final int com_facebook_like_view_auxiliary_view_position = 3;

		public static final int com_facebook_like_view_foreground_color = 0;

		public static final int com_facebook_like_view_horizontal_alignment = 4;

		public static final int com_facebook_like_view_object_id = 1;

		public static final int com_facebook_like_view_style = 2;
		public static final int[] com_facebook_like_view = {
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
		};
		public static final int com_facebook_login_view_confirm_logout = 0;

		public static final int com_facebook_login_view_fetch_user_info = 1;

		public static final int com_facebook_login_view_login_text = 2;

		public static final int com_facebook_login_view_logout_text = 3;
		public static final int[] com_facebook_login_view = {
			0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
		};
		public static final int com_facebook_picker_fragment_done_button_background = 6;

		public static final int com_facebook_picker_fragment_done_button_text = 4;

		public static final int com_facebook_picker_fragment_extra_fields = 1;

		public static final int com_facebook_picker_fragment_show_pictures = 0;

		public static final int com_facebook_picker_fragment_show_title_bar = 2;

		public static final int com_facebook_picker_fragment_title_bar_background = 5;

		public static final int com_facebook_picker_fragment_title_text = 3;
		public static final int[] com_facebook_picker_fragment = {
			0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
		};
		public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;

		public static final int com_facebook_place_picker_fragment_results_limit = 1;

		public static final int com_facebook_place_picker_fragment_search_text = 2;

		public static final int com_facebook_place_picker_fragment_show_search_box = 3;
		public static final int[] com_facebook_place_picker_fragment = {
			0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
		};
		public static final int com_facebook_profile_picture_view_is_cropped = 1;

		public static final int com_facebook_profile_picture_view_preset_size = 0;
		public static final int[] com_facebook_profile_picture_view = {
			0x7f01001e, 0x7f01001f
		};
	}


}
