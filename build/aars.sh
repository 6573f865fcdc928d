#!/usr/bin/env bash
# Build step (run by the pom at generate-sources): puts the AARs' classes on the class path, relocates the
# libraries built on the old support library to AndroidX, and has Debian's aapt make R and the resource apk.
# $1: the build directory (target). See shared BUILD.md for why each step is needed.
set -euo pipefail
T="$1"
BASE="$(pwd)"
A="$T/aar"
U="$A/unpacked"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$U" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

# Support-library classes -> AndroidX, as Jetifier does (for timehop, caldroid, jobqueue, materialdatetimepicker).
cat > "$A/jarjar-rules.txt" <<'EOF'
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
rule android.support.v7.widget.LinearLayoutManager** androidx.recyclerview.widget.LinearLayoutManager@1
rule android.support.v7.widget.OrientationHelper** androidx.recyclerview.widget.OrientationHelper@1
rule android.support.v7.widget.LinearSnapHelper** androidx.recyclerview.widget.LinearSnapHelper@1
rule android.support.v4.util.LruCache** androidx.collection.LruCache@1
rule android.support.v4.util.** androidx.collection.@1
rule android.support.v4.app.** androidx.fragment.app.@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.PagerAdapter** androidx.viewpager.widget.PagerAdapter@1
rule android.support.v4.view.accessibility.** androidx.core.view.accessibility.@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.widget.ExploreByTouchHelper** androidx.customview.widget.ExploreByTouchHelper@1
rule android.support.annotation.** androidx.annotation.@1
EOF
RELOCATE="library-0.4.3 caldroid-3.0.1 android-priority-jobqueue-2.0.1 materialdatetimepicker-3.6.4"
JARJAR_CP="$(ls "$A"/tools/*.jar | tr '\n' ':')"

RES_ARGS=()
LIB_ASSETS=()
PACKAGES=()
for aar in "$A"/main/*.aar; do
  name="$(basename "$aar" .aar)"
  d="$U/$name"
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && unzip -qo "$aar")
  if [[ " $RELOCATE " == *" $name "* && -f "$d/classes.jar" ]]; then
    java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process "$A/jarjar-rules.txt" "$d/classes.jar" "$d/classes-ax.jar"
    mv "$d/classes-ax.jar" "$d/classes.jar"
    if [[ -d "$d/res" ]]; then
      { grep -rl 'android\.support\.' "$d/res" || true; } | xargs -r sed -i \
        -e 's/android\.support\.v4\.view\.ViewPager/androidx.viewpager.widget.ViewPager/g' \
        -e 's/android\.support\.design\.widget\.TabLayout/com.google.android.material.tabs.TabLayout/g' \
        -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g'
    fi
  fi
  [[ -f "$d/classes.jar" ]] && (cd "$T/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' || [[ $? == 11 ]])
  if [[ -d "$d/libs" ]]; then
    for j in "$d"/libs/*.jar; do [[ -e "$j" ]] && (cd "$T/classes" && unzip -qo "$j" -x 'META-INF/*'); done ; true
  fi
  if [[ -d "$d/res" ]] && [[ -n "$(ls -A "$d/res")" ]]; then
    # aapt v1 rewrites of newer library resources
    rm -rf "$d"/res/*-v3[0-9]*
    find "$d/res" -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#(<attr name="android:[A-Za-z]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[A-Za-z]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    RES_ARGS+=(-S "$d/res")
  fi
  # library assets (pdfbox-android's fonts and cmaps) are merged into the app's, as the Android build does
  [[ -d "$d/assets" ]] && LIB_ASSETS+=(-A "$d/assets")
  if [[ -f "$d/AndroidManifest.xml" ]]; then
    pkg="$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    [[ -n "$pkg" ]] && PACKAGES+=("$pkg")
  fi
done

# test-scope AARs (androidx.test:monitor) onto the test class path
for aar in "$A"/test/*.aar; do
  [[ -e "$aar" ]] || continue
  d="$U/test-$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
  [[ -f "$d/classes.jar" ]] && (cd "$T/test-classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' || [[ $? == 11 ]])
done

# The data binding runtime stand-in (stubs/) reads R.id.dataBinding and R.id.textWatcher from these packages.
PACKAGES+=(androidx.databinding.library androidx.databinding.library.baseAdapters)
EXTRA="$(printf '%s\n' "${PACKAGES[@]}" | sort -u | grep -v '^com\.caldavik\.upack$' | paste -sd: -)"
ASSETS=()
[[ -d "$BASE/src/main/assets" ]] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --no-crunch -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/aapt" \
  "${ASSETS[@]}" "${LIB_ASSETS[@]}" --extra-packages "$EXTRA" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.caldavik.upack
EOF
