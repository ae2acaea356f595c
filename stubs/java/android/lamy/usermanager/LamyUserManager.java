// Stand-in for the device's user service (android.lamy.usermanager), which no registry serves:
// device accounts kept in memory for the life of the process. Initialising the device makes its
// one account, "admin", with the password (and, by questions, the two security answers) given;
// login makes that account the current one. Int results: 0 success, -1 failure; login gives its
// result code as text. getDevInitStatus: 1 once initialised, else 0.
package android.lamy.usermanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LamyUserManager {
    private static final String ADMIN = "admin";
    private static final Map<String, String> PASSWORDS = new LinkedHashMap<>();
    private static final Map<String, List<String>> ANSWERS = new LinkedHashMap<>();
    private static String sCurrentUser;

    private final int mUserType;

    public LamyUserManager() {
        this(0);
    }

    public LamyUserManager(int userType) {
        mUserType = userType;
    }

    public int getDevInitStatus() {
        synchronized (PASSWORDS) {
            return PASSWORDS.isEmpty() ? 0 : 1;
        }
    }

    public int initDevAccount(String pwd) {
        synchronized (PASSWORDS) {
            if (!PASSWORDS.isEmpty() || pwd == null || pwd.isEmpty()) {
                return -1;
            }
            PASSWORDS.put(ADMIN, pwd);
            return 0;
        }
    }

    public int initDevAccountByQuestions(String password, String answer1, String answer2) {
        synchronized (PASSWORDS) {
            int status = initDevAccount(password);
            if (status == 0) {
                ANSWERS.put(ADMIN, Arrays.asList(answer1, answer2));
            }
            return status;
        }
    }

    public LamyUserInfo getCurrentUser() {
        synchronized (PASSWORDS) {
            return sCurrentUser == null ? null : new LamyUserInfo(sCurrentUser);
        }
    }

    public LamyUserInfo getUserByName(String name) {
        synchronized (PASSWORDS) {
            return PASSWORDS.containsKey(name) ? new LamyUserInfo(name) : null;
        }
    }

    public List<LamyUserInfo> getUserList() {
        synchronized (PASSWORDS) {
            List<LamyUserInfo> users = new ArrayList<>();
            for (String name : PASSWORDS.keySet()) {
                users.add(new LamyUserInfo(name));
            }
            return users;
        }
    }

    public String login(String name, String pwd) {
        synchronized (PASSWORDS) {
            if (pwd == null || !pwd.equals(PASSWORDS.get(name))) {
                return "-1";
            }
            sCurrentUser = name;
            return "0";
        }
    }

    public boolean isDeviceLogin(String name) {
        synchronized (PASSWORDS) {
            return name != null && name.equals(sCurrentUser);
        }
    }

    public int modifyUserPassword(String name, String oldPwd, String newPwd) {
        synchronized (PASSWORDS) {
            if (oldPwd == null || !oldPwd.equals(PASSWORDS.get(name)) || newPwd == null || newPwd.isEmpty()) {
                return -1;
            }
            PASSWORDS.put(name, newPwd);
            return 0;
        }
    }

    public boolean isSupportQuestionResetPwd(String name) {
        synchronized (PASSWORDS) {
            return ANSWERS.containsKey(name);
        }
    }

    public boolean isQuestionAnswerCorrect(String name, String answer) {
        synchronized (PASSWORDS) {
            List<String> answers = ANSWERS.get(name);
            return answers != null && answer != null && answers.contains(answer);
        }
    }

    public int setQuestionAnswer(String name, String answer) {
        synchronized (PASSWORDS) {
            if (!PASSWORDS.containsKey(name) || answer == null) {
                return -1;
            }
            ANSWERS.put(name, Arrays.asList(answer));
            return 0;
        }
    }

    public int resetPwdByQuestion(String newPwd, String name, String answer) {
        synchronized (PASSWORDS) {
            if (!isQuestionAnswerCorrect(name, answer) || newPwd == null || newPwd.isEmpty()) {
                return -1;
            }
            PASSWORDS.put(name, newPwd);
            return 0;
        }
    }
}
