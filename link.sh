# Links src/main/res with R.java's ids; unpacks androidx.test:monitor's classes for the tests.
set -e
mkdir -p target/test-classes
awk '/ class /{t=$5} / = 0x/{sub(";", "", $6); print "com.calrodor.fitaimobile:" t "/" $4 " = " $6}' src/main/java/com/calrodor/fitaimobile/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/resources.ap_ target/res.zip
unzip -p "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar > target/monitor.jar
cd target/test-classes && unzip -qo ../monitor.jar
