package com.JalviRio.Engine;

public final class R {
	public static final class dimen {
		/* 0x7f060008 com.JalviRio.Engine.R$dimen.activity_horizontal_margin */
		public static final int activity_horizontal_margin = 0x7f060008;

		/* 0x7f060009 com.JalviRio.Engine.R$dimen.activity_vertical_margin */
		public static final int activity_vertical_margin = 0x7f060009;
	}

	public static final class drawable {
		/* 0x7f020000 com.JalviRio.Engine.R$drawable.base_top_bg */
		public static final int base_top_bg = 0x7f020000;

		/* 0x7f020001 com.JalviRio.Engine.R$drawable.base_top_left_btn_back */
		public static final int base_top_left_btn_back = 0x7f020001;

		/* 0x7f020002 com.JalviRio.Engine.R$drawable.base_top_left_btn_back_hover */
		public static final int base_top_left_btn_back_hover = 0x7f020002;

		/* 0x7f020003 com.JalviRio.Engine.R$drawable.base_top_left_btn_back_selector */
		public static final int base_top_left_btn_back_selector = 0x7f020003;

		/* 0x7f020004 com.JalviRio.Engine.R$drawable.bg_fri_box */
		public static final int bg_fri_box = 0x7f020004;

		/* 0x7f020006 com.JalviRio.Engine.R$drawable.bpush_gray_logo */
		public static final int bpush_gray_logo = 0x7f020006;

		/* 0x7f020007 com.JalviRio.Engine.R$drawable.bpush_list_item_bg */
		public static final int bpush_list_item_bg = 0x7f020007;

		/* 0x7f020008 com.JalviRio.Engine.R$drawable.bpush_message_prompt */
		public static final int bpush_message_prompt = 0x7f020008;

		/* 0x7f020009 com.JalviRio.Engine.R$drawable.bpush_return_btn */
		public static final int bpush_return_btn = 0x7f020009;

		/* 0x7f02000a com.JalviRio.Engine.R$drawable.bpush_top_bg */
		public static final int bpush_top_bg = 0x7f02000a;

		/* 0x7f02000b com.JalviRio.Engine.R$drawable.button_down */
		public static final int button_down = 0x7f02000b;

		/* 0x7f02000c com.JalviRio.Engine.R$drawable.button_on */
		public static final int button_on = 0x7f02000c;

		/* 0x7f02000d com.JalviRio.Engine.R$drawable.button_style */
		public static final int button_style = 0x7f02000d;

		/* 0x7f02003d com.JalviRio.Engine.R$drawable.custom_loc */
		public static final int custom_loc = 0x7f02003d;

		/* 0x7f02003e com.JalviRio.Engine.R$drawable.ground_overlay */
		public static final int ground_overlay = 0x7f02003e;

		/* 0x7f02003f com.JalviRio.Engine.R$drawable.ic_action_search */
		public static final int ic_action_search = 0x7f02003f;

		/* 0x7f020040 com.JalviRio.Engine.R$drawable.ic_launcher */
		public static final int ic_launcher = 0x7f020040;

		/* 0x7f020042 com.JalviRio.Engine.R$drawable.icon_en */
		public static final int icon_en = 0x7f020042;

		/* 0x7f020043 com.JalviRio.Engine.R$drawable.icon_gcoding */
		public static final int icon_gcoding = 0x7f020043;

		/* 0x7f020044 com.JalviRio.Engine.R$drawable.icon_geo */
		public static final int icon_geo = 0x7f020044;

		/* 0x7f020045 com.JalviRio.Engine.R$drawable.icon_marka */
		public static final int icon_marka = 0x7f020045;

		/* 0x7f020046 com.JalviRio.Engine.R$drawable.icon_markb */
		public static final int icon_markb = 0x7f020046;

		/* 0x7f020047 com.JalviRio.Engine.R$drawable.icon_markc */
		public static final int icon_markc = 0x7f020047;

		/* 0x7f020048 com.JalviRio.Engine.R$drawable.icon_markd */
		public static final int icon_markd = 0x7f020048;

		/* 0x7f020049 com.JalviRio.Engine.R$drawable.icon_marke */
		public static final int icon_marke = 0x7f020049;

		/* 0x7f02004a com.JalviRio.Engine.R$drawable.icon_markf */
		public static final int icon_markf = 0x7f02004a;

		/* 0x7f02004b com.JalviRio.Engine.R$drawable.icon_markg */
		public static final int icon_markg = 0x7f02004b;

		/* 0x7f02004c com.JalviRio.Engine.R$drawable.icon_markh */
		public static final int icon_markh = 0x7f02004c;

		/* 0x7f02004d com.JalviRio.Engine.R$drawable.icon_marki */
		public static final int icon_marki = 0x7f02004d;

		/* 0x7f02004e com.JalviRio.Engine.R$drawable.icon_markj */
		public static final int icon_markj = 0x7f02004e;

		/* 0x7f02004f com.JalviRio.Engine.R$drawable.icon_st */
		public static final int icon_st = 0x7f02004f;

		/* 0x7f020050 com.JalviRio.Engine.R$drawable.info */
		public static final int info = 0x7f020050;

		/* 0x7f020051 com.JalviRio.Engine.R$drawable.infoicon */
		public static final int infoicon = 0x7f020051;

		/* 0x7f020052 com.JalviRio.Engine.R$drawable.location_tips */
		public static final int location_tips = 0x7f020052;

		/* 0x7f020053 com.JalviRio.Engine.R$drawable.main_icon_compass */
		public static final int main_icon_compass = 0x7f020053;

		/* 0x7f020054 com.JalviRio.Engine.R$drawable.main_icon_follow */
		public static final int main_icon_follow = 0x7f020054;

		/* 0x7f020058 com.JalviRio.Engine.R$drawable.nav_turn_via_1 */
		public static final int nav_turn_via_1 = 0x7f020058;

		/* 0x7f020059 com.JalviRio.Engine.R$drawable.next_ */
		public static final int next_ = 0x7f020059;

		/* 0x7f02005a com.JalviRio.Engine.R$drawable.next_down_ */
		public static final int next_down_ = 0x7f02005a;

		/* 0x7f02005b com.JalviRio.Engine.R$drawable.pop */
		public static final int pop = 0x7f02005b;

		/* 0x7f02005c com.JalviRio.Engine.R$drawable.popup */
		public static final int popup = 0x7f02005c;

		/* 0x7f02005d com.JalviRio.Engine.R$drawable.popup_down */
		public static final int popup_down = 0x7f02005d;

		/* 0x7f02005e com.JalviRio.Engine.R$drawable.popup_left */
		public static final int popup_left = 0x7f02005e;

		/* 0x7f02005f com.JalviRio.Engine.R$drawable.popup_middle */
		public static final int popup_middle = 0x7f02005f;

		/* 0x7f020060 com.JalviRio.Engine.R$drawable.popup_right */
		public static final int popup_right = 0x7f020060;

		/* 0x7f020061 com.JalviRio.Engine.R$drawable.popup_side */
		public static final int popup_side = 0x7f020061;

		/* 0x7f020062 com.JalviRio.Engine.R$drawable.pre_ */
		public static final int pre_ = 0x7f020062;

		/* 0x7f020063 com.JalviRio.Engine.R$drawable.pre_down_ */
		public static final int pre_down_ = 0x7f020063;

		/* 0x7f020065 com.JalviRio.Engine.R$drawable.simple_notification_icon */
		public static final int simple_notification_icon = 0x7f020065;

		/* 0x7f020066 com.JalviRio.Engine.R$drawable.splash2 */
		public static final int splash2 = 0x7f020066;

		/* 0x7f020067 com.JalviRio.Engine.R$drawable.splash2_land */
		public static final int splash2_land = 0x7f020067;
	}

	public static final class id {
		/* 0x7f0b000c com.JalviRio.Engine.R$id.activity_base_layout_root */
		public static final int activity_base_layout_root = 0x7f0b000c;

		/* 0x7f0b000d com.JalviRio.Engine.R$id.activity_base_layout_top */
		public static final int activity_base_layout_top = 0x7f0b000d;

		/* 0x7f0b000e com.JalviRio.Engine.R$id.imageView1 */
		public static final int imageView1 = 0x7f0b000e;

		/* 0x7f0b000f com.JalviRio.Engine.R$id.activity_base_top_left_btn */
		public static final int activity_base_top_left_btn = 0x7f0b000f;

		/* 0x7f0b0010 com.JalviRio.Engine.R$id.activity_base_top_txt */
		public static final int activity_base_top_txt = 0x7f0b0010;

		/* 0x7f0b0011 com.JalviRio.Engine.R$id.spot_top_layout */
		public static final int spot_top_layout = 0x7f0b0011;

		/* 0x7f0b0012 com.JalviRio.Engine.R$id.spot_web */
		public static final int spot_web = 0x7f0b0012;

		/* 0x7f0b0013 com.JalviRio.Engine.R$id.spot_middle_layout */
		public static final int spot_middle_layout = 0x7f0b0013;

		/* 0x7f0b0014 com.JalviRio.Engine.R$id.username_view */
		public static final int username_view = 0x7f0b0014;

		/* 0x7f0b0015 com.JalviRio.Engine.R$id.username_edit */
		public static final int username_edit = 0x7f0b0015;

		/* 0x7f0b0016 com.JalviRio.Engine.R$id.okBtn */
		public static final int okBtn = 0x7f0b0016;

		/* 0x7f0b0017 com.JalviRio.Engine.R$id.cancelBtn */
		public static final int cancelBtn = 0x7f0b0017;

		/* 0x7f0b0018 com.JalviRio.Engine.R$id.bpush_download_icon */
		public static final int bpush_download_icon = 0x7f0b0018;

		/* 0x7f0b0019 com.JalviRio.Engine.R$id.bpush_progress_percent */
		public static final int bpush_progress_percent = 0x7f0b0019;

		/* 0x7f0b001a com.JalviRio.Engine.R$id.bpush_progress_title */
		public static final int bpush_progress_title = 0x7f0b001a;

		/* 0x7f0b001b com.JalviRio.Engine.R$id.bpush_progress_text */
		public static final int bpush_progress_text = 0x7f0b001b;

		/* 0x7f0b001c com.JalviRio.Engine.R$id.bpush_download_progress */
		public static final int bpush_download_progress = 0x7f0b001c;

		/* 0x7f0b001d com.JalviRio.Engine.R$id.bpush_media_list_return_btn */
		public static final int bpush_media_list_return_btn = 0x7f0b001d;

		/* 0x7f0b001e com.JalviRio.Engine.R$id.bpush_media_none_layout */
		public static final int bpush_media_none_layout = 0x7f0b001e;

		/* 0x7f0b001f com.JalviRio.Engine.R$id.bpush_type_listview */
		public static final int bpush_type_listview = 0x7f0b001f;

		/* 0x7f0b0020 com.JalviRio.Engine.R$id.bpush_media_list_img */
		public static final int bpush_media_list_img = 0x7f0b0020;

		/* 0x7f0b0021 com.JalviRio.Engine.R$id.bpush_media_list_title */
		public static final int bpush_media_list_title = 0x7f0b0021;

		/* 0x7f0b0022 com.JalviRio.Engine.R$id.bpush_media_list_from_text */
		public static final int bpush_media_list_from_text = 0x7f0b0022;

		/* 0x7f0b0023 com.JalviRio.Engine.R$id.bpush_media_list_time_text */
		public static final int bpush_media_list_time_text = 0x7f0b0023;

		/* 0x7f0b0000 com.JalviRio.Engine.R$id.auto_focus */
		public static final int auto_focus = 0x7f0b0000;

		/* 0x7f0b0001 com.JalviRio.Engine.R$id.decode */
		public static final int decode = 0x7f0b0001;

		/* 0x7f0b0002 com.JalviRio.Engine.R$id.decode_failed */
		public static final int decode_failed = 0x7f0b0002;

		/* 0x7f0b0003 com.JalviRio.Engine.R$id.decode_succeeded */
		public static final int decode_succeeded = 0x7f0b0003;

		/* 0x7f0b0004 com.JalviRio.Engine.R$id.encode_failed */
		public static final int encode_failed = 0x7f0b0004;

		/* 0x7f0b0005 com.JalviRio.Engine.R$id.encode_succeeded */
		public static final int encode_succeeded = 0x7f0b0005;

		/* 0x7f0b0006 com.JalviRio.Engine.R$id.launch_product_query */
		public static final int launch_product_query = 0x7f0b0006;

		/* 0x7f0b0007 com.JalviRio.Engine.R$id.quit */
		public static final int quit = 0x7f0b0007;

		/* 0x7f0b0008 com.JalviRio.Engine.R$id.restart_preview */
		public static final int restart_preview = 0x7f0b0008;

		/* 0x7f0b0009 com.JalviRio.Engine.R$id.return_scan_result */
		public static final int return_scan_result = 0x7f0b0009;

		/* 0x7f0b000a com.JalviRio.Engine.R$id.search_book_contents_failed */
		public static final int search_book_contents_failed = 0x7f0b000a;

		/* 0x7f0b000b com.JalviRio.Engine.R$id.search_book_contents_succeeded */
		public static final int search_book_contents_succeeded = 0x7f0b000b;

		/* 0x7f0b0066 com.JalviRio.Engine.R$id.text */
		public static final int text = 0x7f0b0066;

		/* 0x7f0b0065 com.JalviRio.Engine.R$id.button */
		public static final int button = 0x7f0b0065;

		/* 0x7f0b0067 com.JalviRio.Engine.R$id.seekBar1 */
		public static final int seekBar1 = 0x7f0b0067;

		/* 0x7f0b0068 com.JalviRio.Engine.R$id.notification_icon */
		public static final int notification_icon = 0x7f0b0068;

		/* 0x7f0b0069 com.JalviRio.Engine.R$id.notification_title */
		public static final int notification_title = 0x7f0b0069;

		/* 0x7f0b006a com.JalviRio.Engine.R$id.notification_text */
		public static final int notification_text = 0x7f0b006a;

		/* 0x7f0b006b com.JalviRio.Engine.R$id.notification_time */
		public static final int notification_time = 0x7f0b006b;

		/* 0x7f0b006e com.JalviRio.Engine.R$id.textView */
		public static final int textView = 0x7f0b006e;
		public static final int img1 = 0x7f0b006d;

		/* 0x7f0b006c com.JalviRio.Engine.R$id.location_tips */
		public static final int location_tips = 0x7f0b006c;

		/* 0x7f0b0070 com.JalviRio.Engine.R$id.textView1 */
		public static final int textView1 = 0x7f0b0070;

		/* 0x7f0b006f com.JalviRio.Engine.R$id.procbar */
		public static final int procbar = 0x7f0b006f;

		/* 0x7f0b0076 com.JalviRio.Engine.R$id.preview_view */
		public static final int preview_view = 0x7f0b0076;

		/* 0x7f0b0075 com.JalviRio.Engine.R$id.surface */
		public static final int surface = 0x7f0b0075;

		/* 0x7f0b0077 com.JalviRio.Engine.R$id.viewfinder_view */
		public static final int viewfinder_view = 0x7f0b0077;

		/* 0x7f0b0078 com.JalviRio.Engine.R$id.txtResult */
		public static final int txtResult = 0x7f0b0078;
	}

	public static final class string {
		/* 0x7f090001 com.JalviRio.Engine.R$string.app_name */
		public static final int app_name = 0x7f090001;

		/* 0x7f090029 com.JalviRio.Engine.R$string.text1 */
		public static final int text1 = 0x7f090029;

		/* 0x7f090028 com.JalviRio.Engine.R$string.button */
		public static final int button = 0x7f090028;

		/* 0x7f090027 com.JalviRio.Engine.R$string.app_id */
		public static final int app_id = 0x7f090027;

		/* 0x7f09002a com.JalviRio.Engine.R$string.text */
		public static final int text = 0x7f09002a;

		/* 0x7f09002b com.JalviRio.Engine.R$string.hello */
		public static final int hello = 0x7f09002b;

		/* 0x7f09002c com.JalviRio.Engine.R$string.minSDK */
		public static final int minSDK = 0x7f09002c;

		/* 0x7f09002d com.JalviRio.Engine.R$string.Ensure */
		public static final int Ensure = 0x7f09002d;

		/* 0x7f09002e com.JalviRio.Engine.R$string.remote_call_failed */
		public static final int remote_call_failed = 0x7f09002e;

		/* 0x7f09002f com.JalviRio.Engine.R$string.check_sign_failed */
		public static final int check_sign_failed = 0x7f09002f;

		/* 0x7f090030 com.JalviRio.Engine.R$string.confirm_install_hint */
		public static final int confirm_install_hint = 0x7f090030;

		/* 0x7f090031 com.JalviRio.Engine.R$string.confirm_install */
		public static final int confirm_install = 0x7f090031;

		/* 0x7f090032 com.JalviRio.Engine.R$string.Cancel */
		public static final int Cancel = 0x7f090032;

		/* 0x7f090033 com.JalviRio.Engine.R$string.scenic_spots */
		public static final int scenic_spots = 0x7f090033;
	}

	public static final class style {
		/* 0x7f0a0000 com.JalviRio.Engine.R$style.AppTheme */
		public static final int AppTheme = 0x7f0a0000;

		/* 0x7f0a0005 com.JalviRio.Engine.R$style.AppBaseTheme */
		public static final int AppBaseTheme = 0x7f0a0005;

		/* 0x7f0a0006 com.JalviRio.Engine.R$style.Transparent */
		public static final int Transparent = 0x7f0a0006;
	}

	public static final class layout {
		/* 0x7f030000 com.JalviRio.Engine.R$layout.activity_base */
		public static final int activity_base = 0x7f030000;

		/* 0x7f030001 com.JalviRio.Engine.R$layout.activity_help */
		public static final int activity_help = 0x7f030001;

		/* 0x7f030002 com.JalviRio.Engine.R$layout.alert_dialog_text_entry */
		public static final int alert_dialog_text_entry = 0x7f030002;

		/* 0x7f030003 com.JalviRio.Engine.R$layout.bpush_download_progress */
		public static final int bpush_download_progress = 0x7f030003;

		/* 0x7f030004 com.JalviRio.Engine.R$layout.bpush_media_list */
		public static final int bpush_media_list = 0x7f030004;

		/* 0x7f030005 com.JalviRio.Engine.R$layout.bpush_media_list_item */
		public static final int bpush_media_list_item = 0x7f030005;

		/* 0x7f030014 com.JalviRio.Engine.R$layout.main */
		public static final int main = 0x7f030014;

		/* 0x7f030015 com.JalviRio.Engine.R$layout.notification_custom_builder */
		public static final int notification_custom_builder = 0x7f030015;

		/* 0x7f030016 com.JalviRio.Engine.R$layout.pop_layout */
		public static final int pop_layout = 0x7f030016;

		/* 0x7f030017 com.JalviRio.Engine.R$layout.splash */
		public static final int splash = 0x7f030017;

		/* 0x7f030018 com.JalviRio.Engine.R$layout.splash_land */
		public static final int splash_land = 0x7f030018;

		/* 0x7f03001b com.JalviRio.Engine.R$layout.video */
		public static final int video = 0x7f03001b;

		/* 0x7f03001c com.JalviRio.Engine.R$layout.zxing_main */
		public static final int zxing_main = 0x7f03001c;
	}

	public static final class raw {
		/* 0x7f050000 com.JalviRio.Engine.R$raw.beep */
		public static final int beep = 0x7f050000;

		/* 0x7f050001 com.JalviRio.Engine.R$raw.module */
		public static final int module = 0x7f050001;
	}

	public static final class color {
		/* 0x7f080008 com.JalviRio.Engine.R$color.contents_text */
		public static final int contents_text = 0x7f080008;

		/* 0x7f080009 com.JalviRio.Engine.R$color.encode_view */
		public static final int encode_view = 0x7f080009;

		/* 0x7f08000a com.JalviRio.Engine.R$color.help_button_view */
		public static final int help_button_view = 0x7f08000a;

		/* 0x7f08000b com.JalviRio.Engine.R$color.help_view */
		public static final int help_view = 0x7f08000b;

		/* 0x7f08000c com.JalviRio.Engine.R$color.possible_result_points */
		public static final int possible_result_points = 0x7f08000c;

		/* 0x7f08000d com.JalviRio.Engine.R$color.result_image_border */
		public static final int result_image_border = 0x7f08000d;

		/* 0x7f08000e com.JalviRio.Engine.R$color.result_minor_text */
		public static final int result_minor_text = 0x7f08000e;

		/* 0x7f08000f com.JalviRio.Engine.R$color.result_points */
		public static final int result_points = 0x7f08000f;

		/* 0x7f080010 com.JalviRio.Engine.R$color.result_text */
		public static final int result_text = 0x7f080010;

		/* 0x7f080011 com.JalviRio.Engine.R$color.result_view */
		public static final int result_view = 0x7f080011;

		/* 0x7f080012 com.JalviRio.Engine.R$color.sbc_header_text */
		public static final int sbc_header_text = 0x7f080012;

		/* 0x7f080013 com.JalviRio.Engine.R$color.sbc_header_view */
		public static final int sbc_header_view = 0x7f080013;

		/* 0x7f080014 com.JalviRio.Engine.R$color.sbc_list_item */
		public static final int sbc_list_item = 0x7f080014;

		/* 0x7f080015 com.JalviRio.Engine.R$color.sbc_layout_view */
		public static final int sbc_layout_view = 0x7f080015;

		/* 0x7f080016 com.JalviRio.Engine.R$color.sbc_page_number_text */
		public static final int sbc_page_number_text = 0x7f080016;

		/* 0x7f080017 com.JalviRio.Engine.R$color.sbc_snippet_text */
		public static final int sbc_snippet_text = 0x7f080017;

		/* 0x7f080018 com.JalviRio.Engine.R$color.share_text */
		public static final int share_text = 0x7f080018;

		/* 0x7f080019 com.JalviRio.Engine.R$color.share_view */
		public static final int share_view = 0x7f080019;

		/* 0x7f08001a com.JalviRio.Engine.R$color.status_view */
		public static final int status_view = 0x7f08001a;

		/* 0x7f08001b com.JalviRio.Engine.R$color.status_text */
		public static final int status_text = 0x7f08001b;

		/* 0x7f08001c com.JalviRio.Engine.R$color.transparent */
		public static final int transparent = 0x7f08001c;

		/* 0x7f08001d com.JalviRio.Engine.R$color.viewfinder_frame */
		public static final int viewfinder_frame = 0x7f08001d;

		/* 0x7f08001e com.JalviRio.Engine.R$color.viewfinder_laser */
		public static final int viewfinder_laser = 0x7f08001e;

		/* 0x7f08001f com.JalviRio.Engine.R$color.viewfinder_mask */
		public static final int viewfinder_mask = 0x7f08001f;

		/* 0x7f080020 com.JalviRio.Engine.R$color.transparent_background */
		public static final int transparent_background = 0x7f080020;
	}
}
