package prisanix.iyanadroid;

public final class R
{
    public static final class attr
    {
    }
    public static final class drawable
    {
        public static final int icon=0x7f020000;
    }
    public static final class id
    {
        public static final int adView=0x7f060002;
        public static final int adwhirl_layout=0x7f060001;
        public static final int mainLayout=0x7f060000;
    }
    public static final class layout
    {
        public static final int main=0x7f030000;
    }
    public static final class raw
    {
        public static final int bell=0x7f040000;
        public static final int bgloop=0x7f040001;
        public static final int bgmusic=0x7f040002;
        public static final int brake=0x7f040003;
        public static final int carnitro=0x7f040004;
        public static final int carstrike=0x7f040005;
        public static final int clicksound=0x7f040006;
        public static final int explosion=0x7f040007;
        public static final int startanimsound=0x7f040008;
    }
    public static final class string
    {
        public static final int already_registered=0x7f050003;
        public static final int app_name=0x7f050001;
        public static final int banner=0x7f050018;
        public static final int closebanner=0x7f050019;
        public static final int error_config=0x7f050002;
        public static final int evaluate=0x7f050017;
        public static final int gameexit=0x7f050014;
        public static final int gamegift=0x7f050016;
        public static final int gamepause=0x7f050015;
        public static final int gamestart=0x7f050013;
        public static final int gcm_deleted=0x7f050009;
        public static final int gcm_error=0x7f050007;
        public static final int gcm_message=0x7f050006;
        public static final int gcm_recoverable_error=0x7f050008;
        public static final int gcm_registered=0x7f050004;
        public static final int gcm_unregistered=0x7f050005;
        public static final int hello=0x7f050000;
        public static final int options_clear=0x7f050011;
        public static final int options_exit=0x7f050012;
        public static final int options_register=0x7f05000f;
        public static final int options_unregister=0x7f050010;
        public static final int server_register_error=0x7f05000d;
        public static final int server_registered=0x7f05000b;
        public static final int server_registering=0x7f05000a;
        public static final int server_unregister_error=0x7f05000e;
        public static final int server_unregistered=0x7f05000c;
    }
}
